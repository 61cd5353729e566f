/*
 * Entry point for showing ads. Each show method gets a director for the position type from
 * AdDirectorFactory, gives it an ad style, the shared config and the views, and calls showAd. The
 * shared config sAdConfig is first restored from the cached JSON response when the class loads.
 * init rebuilds it when fresh positions arrive, and setupLocalAd gives it the local fallback
 * plans. Static switches can hide splash and banner ads, or send videos to a listener callback
 * instead of loading an ad.
 */
package androidx.appcompat.widget.shadow.xmanager;

import android.view.View;

import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvConfigBean.CacheDataBean;
import androidx.appcompat.widget.shadow.model.AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.platform.AdDirectorFactory;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.lanrorex.basebiz.api.ApiResponse;

import app.net.JsonCache;

import java.util.List;
import java.util.Map;

/**
 * @Description: 广告管理类
 */
public class AdvManager {
    public static final String ADV_VIDEO_DEFAULT = "video_default";
    public static final String ADV_PLAT_TYPE_GDT = "gdtsdk-sdk";
    public static final String ADV_PLAT_TYPE_CSJ = "toutiaosdk-sdk";
    public static final String ADV_PLAT_TYPE_BXM = "bianxianmao";
    public static final String ADV_PLAT_TYPE_ZDZJ = "zdzj";
    public static final String ADV_PLAT_TYPE_ONE_WAY = "oneway";

    public static int CACHE_TIME = 3 * 60 * 1000;
    /**
     * Volatile, so a config that init replaces on one thread is seen by show calls on other
     * threads.
     */
    public static volatile CommonAdConfig sAdConfig = new CommonAdConfig();
    /**
     * Fallback plans for each style. This is null until setupLocalAd is called, and init passes it
     * into each new config.
     */
    public static Map<ADStyle, PlanBean> sLocalAdMap;

    public static boolean isPelviBex = false; // 是否使用激励视频云控
    public static boolean isSplashAndBanner = false; // 批量开屏、横幅开关，切至TRUE时无开屏广告，横幅广告不再显示
    public static boolean isBannerIconClose = false; //是否需要不展示横幅广告-图标关闭

    static {
        // Runs when the class first loads. If a successful cached response with data exists, its
        // positions seed sAdConfig. The anonymous TypeToken subclass keeps the generic
        // ApiResponse<AdvConfigBean> type for deserialization.
        ApiResponse<AdvConfigBean> response = JsonCache.getInstance().read(AdvApiUrl.sAdvConfig, new TypeToken<ApiResponse<AdvConfigBean>>() {
        }.getType());
        if (response != null && response.isSucceedWithData()) {
            LogUtils.i("使用缓存的广告配置");
            List<CacheDataBean.AdvPositionBean> advs = response.getData().getCacheData().getAdv_position();
            init(advs);
        }
    }

    public static void init(List<CacheDataBean.AdvPositionBean> advs) {
        // A null list leaves the current config as it is rather than clearing it.
        if (advs == null) {
            return;
        }
        // Builds a fresh object instead of changing the old one, so directors that already hold
        // the previous config keep working on it.
        sAdConfig = new CommonAdConfig();
        sAdConfig.init(advs, sLocalAdMap);
    }


    public static void initAdv() {

    }


    public static void setupLocalAd(Map<ADStyle, PlanBean> localAdMap) {
        // Also stored for later init calls, which hand it to each new config.
        sLocalAdMap = localAdMap;
        // The config restored in the static block was built before this map existed.
        sAdConfig.localAdTypeMap = localAdMap;
    }


    /**
     * banner广告加载
     *
     * @param type
     * @param adContainer
     * @param adClose
     * @param adShowListener
     */
    public static void showBanner(String type, LequAdContainer adContainer, View adClose, AdShowListener adShowListener) {
        // Passes no image container; the five-argument overload then applies the default inset of
        // 30.
        showBanner(type, adContainer, null, adClose, adShowListener);
    }

    /**
     * banner广告加载
     *
     * @param type
     * @param adContainer
     * @param adClose
     * @param adShowListener
     * @param inset
     */
    public static void showBanner(String type, LequAdContainer adContainer, View adClose, AdShowListener adShowListener, int inset) {
        showBanner(type, adContainer, null, adClose, adShowListener, inset);
    }

    public static void showBanner(String type, LequAdContainer adContainer, View adClose, AdShowListener adShowListener, AdvSizePort adSizePort) {
        showBanner(type, adContainer, null, adClose, adShowListener, adSizePort);
    }

    /**
     * banner广告加载
     *
     * @param type
     * @param adContainer
     * @param adClose
     * @param adShowListener
     */
    public static void showBanner(String type, LequAdContainer adContainer, LequAdContainer imgAdContainer, View adClose, AdShowListener adShowListener) {
        // 30 is the default inset; it becomes AdvSizePort(16, 9, 30).
        showBanner(type, adContainer, imgAdContainer, adClose, adShowListener, 30);
    }


    /**
     * banner广告加载
     *
     * @param type
     * @param adContainer
     * @param imgAdContainer
     * @param adClose
     * @param adShowListener
     * @param inset
     */
    public static void showBanner(String type, LequAdContainer adContainer, LequAdContainer imgAdContainer, View adClose, AdShowListener adShowListener, int inset) {
        // Wraps the inset in a 16:9 size port.
        showBanner(type, adContainer, imgAdContainer, adClose, adShowListener, new AdvSizePort(16, 9, inset));
    }


    /**
     * banner广告加载
     *
     * @param type
     * @param adContainer
     * @param imgAdContainer
     * @param adClose
     * @param adShowListener
     * @param adSizePort
     */
    public static void showBanner(String type, LequAdContainer adContainer, LequAdContainer imgAdContainer, View adClose, AdShowListener adShowListener, AdvSizePort adSizePort) {
        // When the switch is on, the containers are hidden and no director is created, so the
        // listener gets no callback.
        if (isSplashAndBanner) {
            adContainer.setVisibility(View.GONE);
            if (imgAdContainer != null) {
                imgAdContainer.setVisibility(View.GONE);
            }
            return;
        } else {
            // Containers are made visible again on each call, which undoes a hide from an earlier
            // call made while the switch was on.
            adContainer.setVisibility(View.VISIBLE);
            if (imgAdContainer != null) {
                imgAdContainer.setVisibility(View.VISIBLE);
            }
        }
        AdDirectorFactory.getAdDirector(type)
                .setAdStyle(ADStyle.BANNER)
                .setCommonAdConfig(sAdConfig.clone())
                .setLequAdContainer(adContainer)
                .setLequAdContainerGdt(imgAdContainer)
                .setAdShowListener(adShowListener)
                .setPort(adSizePort)
                .setClose(adClose)
                .showAd();
    }


    public static void showInterstitialAdv(String type, AdShowListener adShowListener) {
        LogUtils.dTag("interstitial", "showInterstitialAdv");
        AdDirectorFactory.getAdDirector(type)
                .setAdStyle(ADStyle.INTERSTITIAL)
                .setAdShowListener(adShowListener)
                .setCommonAdConfig(sAdConfig)
                .showAd();
    }

    public static void showSplashAdv(String type, LequAdContainer splashAdContainer, AdShowListener listener) {
        if (isSplashAndBanner) {
            splashAdContainer.setVisibility(View.GONE);
            // Unlike banners, a disabled splash still calls onADClose, so listener must not be
            // null here.
            listener.onADClose();
            return;
        } else {
            splashAdContainer.setVisibility(View.VISIBLE);
        }
        LogUtils.dTag("splash", "showSplashAdv");
        showSplashRandom(type, splashAdContainer, listener);
    }


    public static void showSplashRandom(String type, LequAdContainer splashAdContainer, AdShowListener listener) {
        AdDirectorFactory.getAdDirector(type)
                .setAdStyle(ADStyle.SPLASH)
                .setCommonAdConfig(sAdConfig)
                .setLequAdContainer(splashAdContainer)
                .setAdShowListener(listener)
                .showAd();
    }


    public static void showVideo(String advType, AdShowListener listener) {
        // A null or empty type falls back to ADV_VIDEO_DEFAULT.
        if (ObjectUtils.isEmpty(advType)) {
            advType = ADV_VIDEO_DEFAULT;
        }
        // With the switch on, no ad is loaded and the listener's showOnPelviBex is called instead;
        // with a null listener nothing happens.
        if (isPelviBex) {
            if (listener != null) {
                listener.showOnPelviBex();
            }
        } else {
            showVideoRandom(advType, listener);
        }
    }

    public static void showVideoRandom(String advType, AdShowListener listener) {
        AdDirectorFactory.getAdDirector(advType)
                .setAdStyle(ADStyle.VIDEO)
                .setCommonAdConfig(sAdConfig)
                .setAdShowListener(listener)
                .showAd();
    }

}
