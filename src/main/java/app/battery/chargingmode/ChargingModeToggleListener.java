/*
 * Handles a debounced tap on the smart-mode switch. When the stored flag is on, it reports the
 * click and asks for confirmation in a dialog whose 关闭 button runs closeChoose. When the flag is
 * off and the video flag is set, it turns the mode on directly if the phone is charging. If the
 * phone is not charging, it sets the flag so ChargingModeBatteryReceiver can turn the mode on
 * later. When the video flag is unset, it shows a video through AdvManager. The mode and level it
 * reads are kept current by the battery receiver.
 */
package app.battery.chargingmode;

import android.os.BatteryManager;
import android.view.View;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.battery.ChargingModeActivity;
import com.lanrorex.uu.R;

import d.a.a.h.prefs.SpCache;
import app.ui.DebouncedClickListener;
import app.ad.AdLocalConfig;
import app.dialog.MessageDialogBuilder;
import app.cache.CacheManager;
import app.stats.StatsReporter;

/**
 * 充电模式切换点击监听器
 */
public class ChargingModeToggleListener extends DebouncedClickListener {

    public final ChargingModeActivity activity;

    public ChargingModeToggleListener(ChargingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        boolean rawValue = SpCache.chargingStore.getBoolean("charging_mode_choose", false);
        if (rawValue) {
            StatsReporter.reportEntry("20000015", "关闭", "click", false);
            MessageDialogBuilder builder = new MessageDialogBuilder(activity);
            builder.create();
            builder.setTitle("关闭充电保护后，将不能为你加速充电，建议保留。");
            // The positive button only cancels. The negative button, drawn in the main text
            // colour, is the one that turns the mode off.
            builder.setPositiveButton("取消", null);
            builder.setNegativeButtonWithColor("关闭",this::closeChoose, R.color.main_text_color);
            builder.show();
        } else {
            StatsReporter.reportEntry("20000015", "开启", "click", false);
            if (CacheManager.getInstance().getFlag(CacheManager.KEY_VIDEO_AD_SHOWN)) {
                if (activity.mode == BatteryManager.BATTERY_STATUS_CHARGING) {
                    SpCache.chargingStore.put("charging_mode_choose", true);
                    ChargingModeActivity.getBinding(activity).smartModeText.setText("关闭智能选择模式");
                    ChargingModeActivity.getBinding(activity).smartModeTip.setVisibility(View.INVISIBLE);
                    ToastUtils.showLong("开启成功");
                    ChargingModeActivity.applyChargeLevel(activity, activity.level);
                } else {
                    // Not charging: the video flag is set so the battery receiver turns the mode
                    // on at its next charging broadcast.
                    ToastUtils.showLong("请连接手机充电器");
                    CacheManager.getInstance().setFlag(CacheManager.KEY_VIDEO_AD_SHOWN, true);
                }
            } else {
                // With no video flag yet, this branch only shows the video and stores nothing.
                AdvManager.showVideo(AdLocalConfig.CHARGING_MODE_VIDEO, new ChargingAdShowListener(this));
            }
        }
    }

    /**
     * Undoes the on state. The video flag is cleared so turning the mode on again needs the video
     * again, and applyChargeLevel gets -1.
     */
    private void closeChoose(View v) {
        CacheManager.getInstance().setFlag(CacheManager.KEY_VIDEO_AD_SHOWN, false);
        SpCache.chargingStore.put("charging_mode_choose", false);
        ChargingModeActivity.getBinding(activity).smartModeText.setText("开启智能选择模式");
        ChargingModeActivity.getBinding(activity).smartModeTip.setVisibility(View.VISIBLE);
        ToastUtils.showLong("关闭成功");
        ChargingModeActivity.applyChargeLevel(activity, -1);
    }
}
