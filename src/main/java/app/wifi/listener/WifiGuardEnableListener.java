/*
 * Confirm action of the stop-guard dialog. It gives the guard area its off look: the off layout
 * and tip are shown, and the label, text color and background are reset. It then writes false to
 * green_wifi_guard, so the next tap on WifiGuardClickListener takes the start path instead of
 * opening the dialog.
 */
package app.wifi.listener;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;
import com.lanrorex.uu.R;

import app.cache.CacheManager;

public class WifiGuardEnableListener implements View.OnClickListener {

    public final WifiGuardClickListener owner;

    public WifiGuardEnableListener(WifiGuardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        GreenWifiActivity.getBinding(owner.activity).guardOffLayout.setVisibility(View.VISIBLE);
        GreenWifiActivity.getBinding(owner.activity).guardButtonText.setText("一键守护");

        GreenWifiActivity.getBinding(owner.activity).guardTipView.setVisibility(View.VISIBLE);
        GreenWifiActivity.getBinding(owner.activity).guardButtonText.setTextColor(ColorUtils.getColor(R.color.color_A8720B));
        GreenWifiActivity.getBinding(owner.activity).guardButton.setBackgroundResource(R.drawable.shape_clean_accelerate_cool_back);
        CacheManager.getInstance().putBoolean("green_wifi_guard", false);
    }
}
