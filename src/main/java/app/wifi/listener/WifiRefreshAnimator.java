/*
 * Animation callback that WifiSpeedHandler uses for a new speed reading. Each frame formats the
 * animated value with the activity's speed format into both speed texts. At the end it stops the
 * refresh icon's animation and sets its image back to the refresh drawable.
 */
package app.wifi.listener;

import android.animation.ValueAnimator;

import app.device.AnimationHelper;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;
import com.lanrorex.uu.R;

public class WifiRefreshAnimator implements AnimationHelper.AnimationCallback {

    public final WifiSpeedHandler handler;

    public WifiRefreshAnimator(WifiSpeedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        String formatted = GreenWifiActivity.getSpeedFormat(handler.activity).format(value);
        GreenWifiActivity.getBinding(handler.activity).speedValueText.setText(formatted);
        GreenWifiActivity.getBinding(handler.activity).secondSpeedValueText.setText(formatted);
    }

    @Override
    public void onAnimationEnd() {
        GreenWifiActivity.getBinding(handler.activity).refreshIcon.clearAnimation();
        GreenWifiActivity.getBinding(handler.activity).refreshIcon.setImageResource(R.drawable.icon_refresh_network);
    }
}
