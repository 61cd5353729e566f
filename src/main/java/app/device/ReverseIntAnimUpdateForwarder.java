/*
 * Relays each countdown frame to the AnimationCallback, which reads the falling Integer value from
 * the animator.
 */
package app.device;

import android.animation.ValueAnimator;

/**
 * 分发反向整数动画更新到外部回调。
 */
public final class ReverseIntAnimUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHelper.AnimationCallback callback;

    public ReverseIntAnimUpdateForwarder(AnimationHelper.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // With a null callback, frames pass unobserved.
        if (callback != null) {
            callback.onAnimationUpdate(animation);
        }
    }
}
