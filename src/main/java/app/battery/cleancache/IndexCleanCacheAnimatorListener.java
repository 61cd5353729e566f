package app.battery.cleancache;

import android.animation.Animator;
import android.os.Message;

import com.lanrorex.manage.biz.home.activity.cache.IndexCleanCacheActivity;

/**
 * IndexCleanCache页面的动画监听器
 */
public class IndexCleanCacheAnimatorListener implements Animator.AnimatorListener {

    public final IndexCleanCacheActivity activity;

    public IndexCleanCacheAnimatorListener(IndexCleanCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Exit is allowed before 1002 is sent, so the handler sees the count as finished. Android
        // also calls this after a cancel.
        IndexCleanCacheActivity.setCanExit(activity, true);
        Message msg = IndexCleanCacheActivity.getHandler(activity).obtainMessage();
        msg.what = 1002;
        IndexCleanCacheActivity.getHandler(activity).sendMessage(msg);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
