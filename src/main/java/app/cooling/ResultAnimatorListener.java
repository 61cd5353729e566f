package app.cooling;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class ResultAnimatorListener extends AnimatorListenerAdapter {

    public final PhoneCoolingResultActivity activity;

    public ResultAnimatorListener(PhoneCoolingResultActivity activity) {
        this.activity = activity;
    }
}
