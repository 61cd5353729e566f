/*
 * Static helpers start decelerating ValueAnimator runs and hand each frame and the finish to an
 * AnimationCallback through small forwarder listeners, or animate a view's two-color vertical
 * gradient background. Each helper builds, configures and starts its own animator. Nothing is
 * shared between calls, and the caller gets no handle it could use to cancel a run.
 */
package app.device;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class AnimationHelper {

    /**
     * Receives the animator on each frame, and the caller reads getAnimatedValue() from it, then
     * receives the finish; the forwarders accept a null callback.
     */
    public interface AnimationCallback {
        void onAnimationUpdate(ValueAnimator animation);

        void onAnimationEnd();
    }

    /**
     * Counts from 0 up to the given value over a fixed 3000 ms, slowing near the end; with from =
     * 100 the callback sees Integer values rising from 0 and ending at 100.
     */
    public static void animateIntUp(int from, final AnimationCallback callback) {
        ValueAnimator animator = ValueAnimator.ofInt(0, from);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new IntAnimUpdateForwarder(callback));
        animator.addListener(new IntAnimEndForwarder(callback));
        animator.start();
    }

    /**
     * Counts down from the given value to 0 over duration milliseconds; with from = 60 and
     * duration = 1000, the value reaches 0 after one second.
     */
    public static void animateIntDownWithDuration(int from, int duration, final AnimationCallback callback) {
        ValueAnimator animator = ValueAnimator.ofInt(from, 0);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ReverseIntAnimUpdateForwarder(callback));
        animator.addListener(new ReverseIntAnimEndForwarder(callback));
        animator.start();
    }

    /**
     * Float version of the count-up: Float values go from 0 to from over 3000 ms.
     */
    public static void animateFloatUp(float from, final AnimationCallback callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, from);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new FloatAnimUpdateForwarder(callback));
        animator.addListener(new FloatAnimEndForwarder(callback));
        animator.start();
    }

    /**
     * Both color arrays must hold at least two entries; only indices 0 and 1 are read, as the top
     * and bottom colors.
     */
    public static void animateBackgroundGradient(View targetView,
                                                 int duration,
                                                 int[] fromColors,
                                                 int[] toColors) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // A new drawable is built on every frame with both ends blended at the current
            // fraction; at 0.5, each end lies halfway between its from and to color.
            int[] array = new int[2];
            array[0] = ArgbEvaluatorHolder.eval(fraction, fromColors[0], toColors[0]);
            array[1] = ArgbEvaluatorHolder.eval(fraction, fromColors[1], toColors[1]);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, array);
            targetView.setBackgroundDrawable(gradientDrawable);
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
