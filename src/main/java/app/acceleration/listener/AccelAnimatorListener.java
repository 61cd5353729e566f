package app.acceleration.listener;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.activity.acceler.PhoneAcceleraComActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class AccelAnimatorListener extends AnimatorListenerAdapter {

    public final PhoneAcceleraComActivity activity;

    public AccelAnimatorListener(PhoneAcceleraComActivity activity) {
        this.activity = activity;
    }
}
