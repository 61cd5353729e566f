/*
 * Drives the size count-up on the GoCleanCache page. On each animator frame it formats the
 * animated Float with the activity's DecimalFormat into textFirst and puts cacheSizes[1] into
 * textSecond, so the array needs at least two entries. At the end it marks the animation finished
 * and sends message 1 to the activity's handler. That handler continues only when the other
 * finished flag is set too.
 */
package app.battery.cleancache;

import android.animation.ValueAnimator;

import com.lanrorex.manage.biz.home.activity.cache.GoCleanCacheActivity;

import app.device.AnimationHelper.AnimationCallback;

/**
 * GoCleanCache页面的动画监听器
 */
public class GoCleanCacheAnimationListener implements AnimationCallback {

    public final GoCleanCacheActivity activity;
    public final String[] cacheSizes;

    public GoCleanCacheAnimationListener(GoCleanCacheActivity activity, String[] cacheSizes) {
        this.activity = activity;
        this.cacheSizes = cacheSizes;
    }

    @Override
    public void onAnimationEnd() {
        GoCleanCacheActivity.setAnimationFinished(activity, true);
        GoCleanCacheActivity.getHandler(activity).sendEmptyMessage(1);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        String formatted = GoCleanCacheActivity.getDecimalFormat(activity).format(value);
        GoCleanCacheActivity.getBinding(activity).textFirst.setText(formatted);
        GoCleanCacheActivity.getBinding(activity).textSecond.setText(cacheSizes[1]);
    }
}
