/*
 * Handles the events of a full-screen banner ad on the virus-killing screen. Closing the ad or an
 * ad error both open the clean-virus screen through ActivityNavigator and then finish the hosting
 * activity, so either exit leads to the same next page. When the banner asks for default content,
 * onDfFun fills the title, text and image views it is given with fixed text and drawables.
 */
package app.virus.listener;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.virus.VirusKillingActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

public class VirusAdvListener implements FullScreenBannerAdv.OnAdvBannerListener {

    public final VirusKillingActivity activity;

    public VirusAdvListener(VirusKillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowAdvFun() {
        // Always returns false; what the banner does with that answer is decided inside
        // FullScreenBannerAdv.
        return false;
    }

    @Override
    public void onClose() {
        ActivityNavigator.openCleanVirus();
        activity.finish();
    }

    @Override
    public void onLogFun() {

    }

    @Override
    public void onError() {
        // Logs the error, then takes the same route as a normal close, so a failed ad never leaves
        // the user stuck on this screen.
        LogUtils.dTag("ADV_FIX_IT_NOW", "onError");
        ActivityNavigator.openCleanVirus();
        activity.finish();
    }

    @Override
    public void onDfFun(TextView title, TextView styleText, TextView sizeText,
                        ImageView imgView, ImageView imgDfView) {
        LogUtils.dTag("ADV_FIX_IT_NOW", "onDfFun");
        title.setText("趣养成");
        styleText.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        sizeText.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        imgView.setImageResource(R.drawable.icon_adv_qyc_banner);
        imgDfView.setImageResource(R.drawable.icon_adv_qyc_logo);
    }
}
