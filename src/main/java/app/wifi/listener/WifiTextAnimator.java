/*
 * Animation callback that formats each animated float with the green-wifi activity's speed format
 * and writes it into the single animated value text. Unlike the double-text variant it touches one
 * view and has no end action.
 */
package app.wifi.listener;

import android.animation.ValueAnimator;

import app.device.AnimationHelper;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

public class WifiTextAnimator implements AnimationHelper.AnimationCallback {

    public final GreenWifiActivity activity;

    public WifiTextAnimator(GreenWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        String formatted = GreenWifiActivity.getSpeedFormat(activity).format(value);
        GreenWifiActivity.getBinding(activity).animatedValueText.setText(formatted);
    }

    @Override
    public void onAnimationEnd() {

    }
}
