/*
 * Passes the end of an integer count-up animator to its AnimationCallback and ignores the start,
 * cancel and repeat events.
 */
package app.device;

import android.animation.Animator;

/**
 * 整数动画结束回调转发器。
 */
public final class IntAnimEndForwarder implements Animator.AnimatorListener {
    /**
     * May be null; each forwarding call checks it first.
     */
    public final AnimationHelper.AnimationCallback callback;

    public IntAnimEndForwarder(AnimationHelper.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // 当前整数上浮动画不需要处理开始态。
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the callback's end also fires for a
        // cancelled run.
        if (callback != null) {
            callback.onAnimationEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // 当前整数上浮动画不需要处理取消态。
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // 当前整数上浮动画不需要处理重复态。
    }
}
