package app.cache.listener;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.activity.memory.CacheCompleteActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class CacheCompleteAnimListener extends AnimatorListenerAdapter {

    public final CacheCompleteActivity activity;

    public CacheCompleteAnimListener(CacheCompleteActivity activity) {
        this.activity = activity;
    }
}
