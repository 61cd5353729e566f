package app.virus.listener;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.activity.virus.CleanVirusActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class VirusCleanAnimListener extends AnimatorListenerAdapter {

    public final CleanVirusActivity activity;

    public VirusCleanAnimListener(CleanVirusActivity activity) {
        this.activity = activity;
    }
}
