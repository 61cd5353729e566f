/*
 * Animation callback that formats each animated float with the activity's speed format and writes
 * it into both speed value texts, so the two views show the same number. The end callback does
 * nothing.
 */
package app.wifi.listener;

import android.animation.ValueAnimator;

import app.device.AnimationHelper;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

public class WifiDoubleTextAnimator implements AnimationHelper.AnimationCallback {

    public final GreenWifiActivity activity;

    public WifiDoubleTextAnimator(GreenWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        String formatted = GreenWifiActivity.getSpeedFormat(activity).format(value);
        GreenWifiActivity.getBinding(activity).speedValueText.setText(formatted);
        GreenWifiActivity.getBinding(activity).secondSpeedValueText.setText(formatted);
    }

    @Override
    public void onAnimationEnd() {

    }
}
