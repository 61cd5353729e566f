/*
 * Subscribes a new BannerObserver to the banner event channel until it is removed; each call adds
 * one more.
 */
package app.device;

import androidx.appcompat.widget.shadow.xmanager.platform.LequAdManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Banner 事件接收器注册入口。
 */
public class BannerEventRegistrar {
    public static void registerBannerObserver() {
        LiveEventBus.get(LequAdManager.TYPE_BANNER).observeForever(new BannerObserver());
    }
}
