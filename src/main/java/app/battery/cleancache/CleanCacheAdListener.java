/*
 * Reacts to the full-screen banner shown after cleaning. Closing the ad and an ad error both store
 * the activity's total size under KEY_CLEAN_SIZE, open the clean-cache result page and finish the
 * detail activity. The result page therefore appears whether or not the ad loads.
 */
package app.battery.cleancache;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

/**
 * 清理缓存广告监听器
 */
public class CleanCacheAdListener implements FullScreenBannerAdv.OnAdvBannerListener {

    public final CleanCacheDetailActivity activity;

    public CleanCacheAdListener(CleanCacheDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        CacheManager.getInstance().setValue(CacheManager.KEY_CLEAN_SIZE, CleanCacheDetailActivity.getTotalSize(activity));
        ActivityNavigator.openCleanCacheResult();
        activity.finish();
    }

    @Override
    public void onDfFun(TextView title, TextView name, TextView desc, ImageView thumb, ImageView appIcon) {
        // onDfFun fills the banner's title, name, description, thumbnail and icon views with fixed
        // text and bundled drawables.
        LogUtils.dTag("ADV_FIX_IT_NOW", "onDfFun");
        title.setText("趣养成");
        name.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        desc.setText("养成习惯有钱赚 现金提现秒到账\n下载应用马上提现");
        thumb.setImageResource(R.drawable.icon_adv_qyc_banner);
        appIcon.setImageResource(R.drawable.icon_adv_qyc_logo);
    }

    @Override
    public boolean onShowAdvFun() {
        return false;
    }

    @Override
    public void onError() {
        LogUtils.dTag("ADV_FIX_IT_NOW", "onError");
        // Same three steps as onClose, in the same order, so a failed ad ends the page exactly
        // like a closed one.
        CacheManager.getInstance().setValue(CacheManager.KEY_CLEAN_SIZE, CleanCacheDetailActivity.getTotalSize(activity));
        ActivityNavigator.openCleanCacheResult();
        activity.finish();
    }

    @Override
    public void onLogFun() {
    }
}
