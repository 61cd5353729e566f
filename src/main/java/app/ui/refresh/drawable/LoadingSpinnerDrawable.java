/*
 * Spinning twelve-spoke loading indicator. A ValueAnimator produces an angle, which
 * onAnimationUpdate snaps to a 30-degree step, stores in rotation, and follows with an invalidate.
 * draw then rotates the canvas by that angle and paints one cached spoke path twelve times. start
 * attaches the update listener, and stop detaches every listener and cancels.
 */
package app.ui.refresh.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends ColorPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public Path path = new Path();

    public LoadingSpinnerDrawable() {
        // A null interpolator means linear, so the value runs from 30 to 3600 over ten seconds,
        // about ten turns at 360 degrees per second, then restarts.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10 * DateUtils.SECOND_IN_MILLIS);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke half-thickness is width / 22 with a minimum of 1; for example, width 44 gives 2.
        float padding = Math.max(1, width / 22f);

        if (lastWidth != width || lastHeight != height) {
            path.reset();
            // Each spoke is a bar from width - 5·padding to width - padding along the horizontal
            // centre line, capped by circles at both ends.
            path.addCircle(width - padding, height / 2f, padding, Path.Direction.CW);
            path.addRect(width - padding * 5, height / 2f - padding, width - padding, height / 2f + padding, Path.Direction.CW);
            path.addCircle(width - padding * 5, height / 2f, padding, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        // Twelve spokes at 30-degree steps. Alpha rises by 17 per spoke from 68 to 255, which gives
        // the fading tail.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((4 + i) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        // The guard keeps the update listener from being added twice; stop removes all listeners,
        // so start must add it again.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down to a multiple of 30, so 47 becomes 30 and the
        // spinner jumps one spoke at a time.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }
}
