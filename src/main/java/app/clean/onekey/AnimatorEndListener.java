package app.clean.onekey;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.goal.OneClickCleaningResultActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final OneClickCleaningResultActivity activity;

    public AnimatorEndListener(OneClickCleaningResultActivity activity) {
        this.activity = activity;
    }
}
