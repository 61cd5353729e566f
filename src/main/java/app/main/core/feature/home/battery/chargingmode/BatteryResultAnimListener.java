package app.main.core.feature.home.battery.chargingmode;

import android.animation.AnimatorListenerAdapter;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionResultActivity;

/**
 * Listener of the result page's header collapse. Nothing runs when it ends: from then on the
 * page's scroll listener drives the header.
 */
public class BatteryResultAnimListener extends AnimatorListenerAdapter {

    public final BatteryProtectionResultActivity activity;

    public BatteryResultAnimListener(BatteryProtectionResultActivity activity) {
        this.activity = activity;
    }
}
