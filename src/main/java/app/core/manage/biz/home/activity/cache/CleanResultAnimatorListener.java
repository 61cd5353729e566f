package app.core.manage.biz.home.activity.cache;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.activity.cache.CleanCacheResultActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class CleanResultAnimatorListener extends AnimatorListenerAdapter {

    public final CleanCacheResultActivity activity;

    public CleanResultAnimatorListener(CleanCacheResultActivity activity) {
        this.activity = activity;
    }
}
