package app.battery.chargingmode;

import android.view.View;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.ad.AdLocalConfig;
import app.cache.CacheManager;
import app.ui.DebouncedClickListener;

/**
 * 电池保护广告点击监听器
 *
 * 点击后播放视频广告
 */
public class BatteryAdClickListener extends DebouncedClickListener {

    public final BatteryProtectionActivity activity;

    public BatteryAdClickListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Plays the ad only while none has been watched and none is already playing. Setting
     * charging before showVideo means a second tap during loading is ignored.
     */
    @Override
    public void onDebouncedClick(View v) {
        if (!CacheManager.adWatched && !BatteryProtectionActivity.isCharging(activity)) {
            BatteryProtectionActivity.setCharging(activity, true);
            AdvManager.showVideo(AdLocalConfig.videoOneKeySavePowerText, new BatteryAdShowListener(this));
        }
    }
}
