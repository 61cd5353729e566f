/*
 * Supplies the content and reactions for the full-screen banner ad shown after the cache animation
 * ends. onDfFun writes a fixed title, two identical message lines and two drawables into the views
 * the banner hands it. Both onError and onClose open the cache-complete screen and then finish the
 * CacheActivity, which is reached through the CacheAnimatorListener passed in.
 */
package app.cache.listener;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

/**
 * 横幅广告监听器
 */
public class AdvBannerListener implements FullScreenBannerAdv.OnAdvBannerListener {

    /**
     * Only its activity field is read here, to finish the cache screen.
     */
    public final CacheAnimatorListener activity;

    public AdvBannerListener(CacheAnimatorListener activity) {
        this.activity = activity;
    }

    /**
     * 设置广告内容
     */
    @Override
    public void onDfFun(TextView titleView, TextView messageView, TextView messageSubView,
                        ImageView logoImageView, ImageView iconImageView) {
        LogUtils.dTag("ADV_FIX_IT_NOW", "onDfFun");
        titleView.setText("趣养成");
        messageView.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        messageSubView.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");

        logoImageView.setImageResource(R.drawable.icon_adv_qyc_banner);
        iconImageView.setImageResource(R.drawable.icon_adv_qyc_logo);
    }

    @Override
    public void onError() {
        LogUtils.dTag("ADV_FIX_IT_NOW", "onError");
        ActivityNavigator.openCacheComplete();
        activity.activity.finish();
    }

    @Override
    public void onLogFun() {
    }

    /**
     * 关闭广告时触发，跳转到完成页面
     */
    @Override
    public void onClose() {
        ActivityNavigator.openCacheComplete();
        activity.activity.finish();
    }

    @Override
    public boolean onShowAdvFun() {

        // Always returns false; no state is consulted.
        return false;
    }
}
