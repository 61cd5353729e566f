/*
 * AdShowListener for the ad started from ChargingModeToggleListener on the charging mode page.
 * When the ad closes, it branches on the activity's mode. Mode 2 turns on charging_mode_choose in
 * SpCache.chargingStore, which BatteryChangeReceiver reads; it then updates the smart-mode views
 * and applies the current level. Any other mode shows a toast asking the user to connect a charger
 * and sets CacheManager.chargingModeKey. Errors are only logged, so a failed playback changes no
 * setting.
 */
package app.battery.chargingmode;

import android.view.View;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.battery.ChargingModeActivity;

import app.cache.CacheManager;
import d.a.a.h.prefs.SpCache;

/**
 * 充电模式广告展示监听器
 *
 * 处理充电模式广告的展示，播放结束后开启智能充电模式
 */
public class ChargingAdShowListener implements AdShowListener {

    /**
     * Gives access to the ChargingModeActivity whose mode, level and binding the close handler
     * uses.
     */
    public final ChargingModeToggleListener parentHandler;

    public ChargingAdShowListener(ChargingModeToggleListener parentHandler) {
        this.parentHandler = parentHandler;
    }

    @Override
    public void showOnError() {
        // Unlike BatteryAdShowListener, this error path changes no state and navigates nowhere.
        LogUtils.e("播放异常");
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        // mode is read when the ad closes, not when it started.
        if (parentHandler.activity.mode == 2) {
            SpCache.chargingStore.put("charging_mode_choose", true);
            ChargingModeActivity.getBinding(parentHandler.activity).smartModeText.setText("关闭智能选择模式");
            ChargingModeActivity.getBinding(parentHandler.activity).smartModeTip.setVisibility(View.INVISIBLE);
            ToastUtils.showLong("开启成功");
            // applyChargeLevel runs after the flag is stored and uses the activity's current level
            // field.
            ChargingModeActivity.applyChargeLevel(parentHandler.activity, parentHandler.activity.level);
        } else {
            ToastUtils.showLong("请连接手机充电器");
            // This flag goes to CacheManager's store, not SpCache.chargingStore, so
            // BatteryChangeReceiver's mode text does not change because of it.
            CacheManager.getInstance().put(CacheManager.chargingModeKey, true);
        }
    }

    @Override
    public void onADEnd() {
        // This and the remaining callbacks pass this listener to the shared defaults.
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void showMillisUntilFinished(long millis) {
        AdEventDispatcher.showMillisUntilFinished(this, millis);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void loadSuccess(Object obj) {
        AdEventDispatcher.loadSuccess(this, obj);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void getBannerEntity(BannerEntity entity) {
        AdEventDispatcher.getBannerEntity(this, entity);
    }
}
