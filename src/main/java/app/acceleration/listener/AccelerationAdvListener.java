/*
 * Supplies fallback content for a full-screen banner ad on PhoneAccelerationActivity and reacts
 * when the ad closes or fails. onDfFun fills the given views with fixed text and bundled
 * drawables. onClose and onError both finish the activity and then call
 * ActivityNavigator.openPhoneAcceleraCom, so a failed ad leads to the same next step as a closed
 * one.
 */
package app.acceleration.listener;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

/**
 * 加速广告监听器
 * 
 * 功能：处理加速广告的显示和交互
 */
public class AccelerationAdvListener implements FullScreenBannerAdv.OnAdvBannerListener {

    public final PhoneAccelerationActivity activity;

    public AccelerationAdvListener(PhoneAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowAdvFun() {
        // Always returns false; what the banner does with this flag is decided by its caller.
        return false;
    }

    @Override
    public void onDfFun(TextView textMain, TextView textPrev, TextView textLabel, ImageView imgCover, ImageView imgIcon) {
        LogUtils.dTag("ADV_FIX_IT_NOW", "onDfFun");
        textMain.setText("趣养成");
        // textPrev and textLabel receive the same two-line text.
        textPrev.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        textLabel.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        imgCover.setImageResource(R.drawable.icon_adv_qyc_banner);
        imgIcon.setImageResource(R.drawable.icon_adv_qyc_logo);
    }

    @Override
    public void onLogFun() {
    }

    @Override
    public void onClose() {
        activity.finish();
        ActivityNavigator.openPhoneAcceleraCom();
    }

    @Override
    public void onError() {
        // The error path logs under the same debug tag as onDfFun.
        LogUtils.dTag("ADV_FIX_IT_NOW", "onError");
        activity.finish();
        ActivityNavigator.openPhoneAcceleraCom();
    }
}
