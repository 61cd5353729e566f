/*
 * Banner listener for BatteryProtectionActivity that, when default content is requested, sets the
 * text to DialogAdHelper's coolCpuTitle and binds the image to the item at
 * DialogAdHelper.fourthIndex. onShowAdvFun always returns false and onLogFun is empty.
 */
package app.battery.chargingmode;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.BannerAdv;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.pelvibex.DialogAdHelper;

/**
 * 电池保护广告监听器
 *
 * 为电池保护页面的广告提供默认内容
 */
public class BatteryAdvListener implements BannerAdv.OnAdvBannerListener {

    public final BatteryProtectionActivity activity;

    public BatteryAdvListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowAdvFun() {
        return false;
    }

    @Override
    public void onDfFun(TextView textView, ImageView imageView) {
        // Both values come from the DialogAdHelper singleton, so they reflect whatever state it
        // holds at call time.
        textView.setText(DialogAdHelper.getInstance().coolCpuTitle);
        DialogAdHelper.getInstance().bindAdItem(imageView, DialogAdHelper.fourthIndex);
    }

    @Override
    public void onLogFun() {
    }
}
