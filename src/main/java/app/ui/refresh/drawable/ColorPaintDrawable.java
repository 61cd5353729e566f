/*
 * Base drawable holding one anti-aliased fill Paint that subclasses draw with; the colour, alpha
 * and colour filter calls all write straight into that paint.
 */
package app.ui.refresh.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColorPaintDrawable extends Drawable {

    public Paint paint;

    public ColorPaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The paint starts as opaque grey until setColor is called.
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the paint's alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
