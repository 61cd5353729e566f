/*
 * Waits for the cleaning animation to end and then calls callShowAd on the detail activity; start,
 * cancel and repeat do nothing. Android also calls onAnimationEnd after a cancel, so a cancelled
 * animation still reaches the ad step.
 */
package app.battery.cleancache;

import android.animation.Animator;

import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;

public class CleanAnimatorListener implements Animator.AnimatorListener {

    public final CleanCacheDetailActivity activity;

    public CleanAnimatorListener(CleanCacheDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CleanCacheDetailActivity.callShowAd(activity);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
