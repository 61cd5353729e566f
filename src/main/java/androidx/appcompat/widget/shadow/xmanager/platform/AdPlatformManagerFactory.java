/*
 * Maps a plan's adtype string to a new, initialised platform manager. It returns null when the
 * plan is null or when the type is not one of the five listed keys.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.blankj.utilcode.util.LogUtils;

import app.core.AppBootstrap;

/**
 * 广告平台管理工厂
 */
public class AdPlatformManagerFactory {
    /**
     * Static and synchronized, so lookups run one at a time. Each call builds a fresh manager and
     * runs its init, and nothing is cached between calls.
     */
    public static synchronized AbsAdPlatformManager get(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean) {
        AbsAdPlatformManager value = null;
        if (planBean != null) {
            final String key = planBean.getAdtype();
            // A null adtype throws NullPointerException here, as a switch on a null String does.
            switch (key) {
                case "toutiaosdk-sdk":
                    // Only this key runs two static setup calls with the application before the
                    // manager is built.
                    TTAdManagerHolder.init(AppBootstrap.getApp());
                    CsjAdManager.init(AppBootstrap.getApp());
                    value = new CsjAdManager();
                    break;
                case "gdtsdk-sdk":
                    value = new GdtADManager();
                    break;
                case "zdzj":
                    value = new LequAdManager();
                    break;
                case "bianxianmao":
                    value = new BxmAdManager();
                    break;
                case "oneway":
                    value = new OneWayAdManager();
                    break;
                default:
                    LogUtils.e("不支持该广告类型", key);
                    break;
            }
            if (value != null) {
                value.init();
            }
        }
        return value;
    }
}
