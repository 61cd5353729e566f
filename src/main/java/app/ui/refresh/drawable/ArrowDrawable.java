/*
 * Draws a filled down-pointing arrow scaled to the drawable's bounds with the paint from
 * ColorPaintDrawable; the outline path is rebuilt only when the bounds size changes.
 */
package app.ui.refresh.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends ColorPaintDrawable {

    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (lastWidth != width || lastHeight != height) {
            // Shaft thickness is width × 30 / 225 in integer math, so width 90 gives 12.
            int lineWidth = width * 30 / 225;
            path.reset();
            // 0.70710677 is √2/2, so these are lineWidth·√2/2 and lineWidth·√2, the offsets that
            // give a 45° wing of that thickness.
            float sqrHalfSqrt2 = lineWidth * 0.70710677f;
            float sqrDouSqrt2 = lineWidth / 0.70710677f;
            // The outline starts at the bottom-centre tip, goes out to the left edge at
            // mid-height, back along the wing's inner side, up the shaft to the top, then mirrors
            // down the right side.
            path.moveTo(width / 2.0f, height);
            path.lineTo(0, height / 2.0f);
            path.lineTo(sqrHalfSqrt2, height / 2.0f - sqrHalfSqrt2);
            path.lineTo(width / 2.0f - lineWidth / 2.0f, height - sqrDouSqrt2 - lineWidth / 2.0f);
            path.lineTo(width / 2.0f - lineWidth / 2.0f, 0);
            path.lineTo(width / 2.0f + lineWidth / 2.0f, 0);
            path.lineTo(width / 2.0f + lineWidth / 2.0f, height - sqrDouSqrt2 - lineWidth / 2.0f);
            path.lineTo(width - sqrHalfSqrt2, height / 2.0f - sqrHalfSqrt2);
            path.lineTo(width, height / 2.0f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
