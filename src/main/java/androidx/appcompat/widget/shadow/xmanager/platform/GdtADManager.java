/*
 * Connects the GDT SDK to AbsAdPlatformManager. init registers the app id and global settings.
 * Native banners go through YlhNativeAdView, splash ads through SplashAdManager and rewarded video
 * through RewardAdManager, each given the caller's AdSDKListener. The overridden show methods load
 * first and show only on success. They wrap the AdShowListener so show, click and fail events are
 * logged with AdvLogManager, and errors call adDirector.continueShowAd. splashAdManager is the
 * only instance state: loadGdtSplashAd sets it and showGdtSplashAd reuses it, so a load must come
 * first. showInterstitial does nothing for this platform.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdSDKWrappedListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.utils.ErrLogFilterUtils;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.appcompat.widget.shadow.ylhad.YlhNativeAdView;

import com.androidquery.callback.AbstractAjaxCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import app.core.AppBootstrap;
import app.ads.mediation.RewardAdManager;
import app.ads.mediation.SplashAdManager;

/**
 * 广点通广告管理
 */
public class GdtADManager extends AbsAdPlatformManager {

    public static final String TAG = "gdt_ad";

    /**
     * The manager of the splash ad this instance fetched last.
     */
    public SplashAdManager splashAdManager;

    /**
     * 激励视频
     */
    public static void showRewardVideoAd(Context activity, String posId, AdSDKListener adSDKListener) {
        // Loads with the final flag true, while loadRewardVideoAd passes false. The two differ
        // only in that flag, and each uses its own new RewardAdManager.
        RewardAdManager rewardAdManager = new RewardAdManager();
        rewardAdManager.setListener(adSDKListener);
        rewardAdManager.load(activity, posId, true);
    }

    /**
     * 激励视频
     */
    public static void showRewardVideoAd(RewardVideoAD rewardVideoAD, AdSDKListener adSDKListener) {
        RewardAdManager rewardAdManager = new RewardAdManager();
        rewardAdManager.setListener(adSDKListener);
        // Shows an ad loaded earlier, through a RewardAdManager other than the one that loaded it.
        rewardAdManager.showAd(rewardVideoAD);
    }

    /**
     * 激励视频
     */
    public static void loadRewardVideoAd(Context activity, String posId, AdSDKListener adSDKListener) {
        RewardAdManager rewardAdManager = new RewardAdManager();
        rewardAdManager.setListener(adSDKListener);
        rewardAdManager.load(activity, posId, false);
    }


    /**
     * 展示广点通原生广告
     */
    public static void showGdtNativeAd(Context context, com.qq.e.ads.nativ.NativeUnifiedADData nativeUnifiedADData, FrameLayout container, AdSDKListener adCallback) {
        // Static; each call builds its own view, so the listener set here receives only this ad's
        // show, click and error events.
        YlhNativeAdView ylhNativeAdView = new YlhNativeAdView();
        ylhNativeAdView.setYlhShowNativeAdCallback(adCallback);
        ylhNativeAdView.showNativeAd(context, nativeUnifiedADData, container);
    }

    /**
     * 加载广点通原生广点通广告
     */
    public void loadGdtNativeAd(Context context, String posId, AdSDKListener adCallback) {
        YlhNativeAdView ylhNativeAdView = new YlhNativeAdView();
        ylhNativeAdView.setYlhShowNativeAdCallback(adCallback);
        // Only loads; the result reaches adCallback, and showing is a separate call to
        // showGdtNativeAd.
        ylhNativeAdView.loadNativeAd(context, posId);
    }


    /**
     * 广点通开启
     */
    @Override
    public void init() {
        // The app is registered with ADConstants.GDT_APPID before the global settings are applied.
        // The AQuery agent string carries the integrated SDK version.
        GDTADManager.getInstance().initWith(AppBootstrap.getApp(), ADConstants.GDT_APPID);
        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
        AbstractAjaxCallback.setAgent("GDTMobSDK-AQuery-" + SDKStatus.getIntegrationSDKVersion());

    }


    /**
     * 加载广点通开屏广告
     */

    public void loadGdtSplashAd(Context activity, View bottom, String posId, AdSDKListener splashListener) {
        // A null activity returns without calling the listener, so no callback follows and
        // splashAdManager keeps any earlier value.
        if (activity == null){
            return;
        }
        // Replaces splashAdManager, so the next showGdtSplashAd goes through the manager of this
        // fetch.
        splashAdManager = new SplashAdManager();
        splashAdManager.setListener(splashListener);
        splashAdManager.fetchAd(activity, bottom, posId);
    }

    /**
     * 展示广点通开屏广告
     */
    public void showGdtSplashAd(ViewGroup viewGroup, com.qq.e.ads.splash.SplashAD splashAD, AdSDKListener adSDKListener) {
        // The ad reports to the manager that fetched it, so the show listener is set there.
        splashAdManager.setListener(adSDKListener);
        // splashAdManager is still null if no load has run on this instance, so this call depends
        // on loadGdtSplashAd having come first.
        splashAdManager.showAd(splashAD, viewGroup);
    }
    /**
     * 展示
     */
    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                           AdDirector adDirector,
                           AdShowListener adShowListener) {
        if (adDirector.close != null){
            // The close icon's visibility follows AdvManager.isBannerIconClose and is set before
            // the request starts.
            adDirector.close.setVisibility(AdvManager.isBannerIconClose ? View.VISIBLE : View.GONE);
        }
        if (adDirector.lequAdContainerGdt != null){
            // lequAdContainerGdt is hidden first, even though it is the container the ad is later
            // shown in.
            adDirector.lequAdContainerGdt.setVisibility(View.GONE);
        }

        LogUtils.d("ad_dev", "请求广点通");
        // Two stages: load with the top activity and tag id, then show only on success. The target
        // is lequAdContainerGdt when present, otherwise lequAdContainer, and the same choice is
        // repeated for download interception.
        loadGdtNativeAd(ActivityUtils.getTopActivity(), planBean.getTagid(),
                new AdSDKWrappedListener(adShowListener) {
                    @Override
                    public void getBannerEntity(BannerEntity bannerEntity) {
                        super.getBannerEntity(bannerEntity);
                        // A null entity or a missing GdtBean calls continueShowAd without any fail
                        // log.
                        if (bannerEntity != null && bannerEntity.getGdtBean() != null) {
                            LogUtils.d("ad_dev", "请求广点通成功");
                            showGdtNativeAd(ActivityUtils.getTopActivity(), bannerEntity.getGdtBean(),
                                    adDirector.lequAdContainerGdt == null ? adDirector.lequAdContainer : adDirector.lequAdContainerGdt,
                                    new AdSDKWrappedListener(adShowListener) {
                                        @Override
                                        public void onADClick() {
                                            super.onADClick();
                                            AdvLogManager.sendAdvLog(planBean, "banner"
                                                    , "click", 10101010);

                                        }

                                        @Override
                                        public void onADShow() {
                                            LogUtils.d("ad_dev", "请求广点通展示成功");
                                            // Unlike the entity-time interception on the other
                                            // platform, interception here waits until the ad
                                            // actually shows.
                                            AdDirector.interceptDownload(bannerEntity, adDirector.lequAdContainerGdt == null ? adDirector.lequAdContainer : adDirector.lequAdContainerGdt);
                                            AdvLogManager.sendAdvLog(planBean, "banner"
                                                    , "show", 10101010);
                                            super.onADShow();
                                        }

                                        @Override
                                        public void onErr(int code, String msg) {
                                            // Show-stage errors use the same filtered logging as
                                            // load-stage ones, and both paths end in
                                            // continueShowAd.
                                            if (ErrLogFilterUtils.filterGDTErrCode(code)) {
                                                AdvLogManager.sendAdvLog(planBean, "banner"
                                                        , "fail", code);
                                            }
                                            adDirector.continueShowAd();
                                        }
                                    });
                        } else {
                            adDirector.continueShowAd();
                            LogUtils.d("ad_dev", "请求广点通失败");
                        }
                    }

                    @Override
                    public void onErr(int code, String msg) {
                        if (ErrLogFilterUtils.filterGDTErrCode(code)) {
                            AdvLogManager.sendAdvLog(planBean, "banner"
                                    , "fail", code);
                        }
                        adDirector.continueShowAd();
                    }
                });
    }

    /**
     * 展示
     */
    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                 AdDirector adDirector,
                                 AdShowListener adShowListener) {

    }

    /**
     * 展示
     */
    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                           AdDirector adDirector,
                           AdShowListener adShowListener) {
        // The splash container is both the bottom view and the group the splash shows in. Both the
        // load listener's onErr and the show listener's onErr reach continueShowAd.
        loadGdtSplashAd(ActivityUtils.getTopActivity(), adDirector.lequAdContainer, planBean.getTagid(),
                new AdSDKListener<SplashAD>() {
                    @Override
                    public void loadSuccess(com.qq.e.ads.splash.SplashAD obj) {
                        // The splash shows in the container also given as the bottom view. The
                        // show listener replaces the load listener on splashAdManager.
                        showGdtSplashAd(adDirector.lequAdContainer, obj, new AdSDKWrappedListener(adShowListener) {
                            @Override
                            public void onADClick() {
                                super.onADClick();
                                AdvLogManager.sendAdvLog(planBean, "kp"
                                        , "click", 10101010);
                            }

                            @Override
                            public void onADShow() {
                                super.onADShow();
                                AdvLogManager.sendAdvLog(planBean, "kp"
                                        , "show", 10101010);
                            }

                            @Override
                            public void onErr(int code, String msg) {
                                // Here continueShowAd runs before the filtered fail log, the
                                // reverse of the order used in the load-stage onErr below.
                                adDirector.continueShowAd();
                                if (ErrLogFilterUtils.filterGDTErrCode(code)) {
                                    AdvLogManager.sendAdvLog(planBean, "kp"
                                            , "fail", code);
                                }

                            }
                        });
                    }

                    @Override
                    public void onErr(int code, String msg) {
                        if (ErrLogFilterUtils.filterGDTErrCode(code)) {
                            AdvLogManager.sendAdvLog(planBean, "kp"
                                    , "fail", code);
                        }
                        adDirector.continueShowAd();
                    }

                });
    }

    /**
     * 展示
     */
    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                          AdDirector adDirector,
                          AdShowListener adShowListener) {
        // Unlike the other platform, super.onADShow runs first here, then sendAdvVideoCallBack,
        // then the show log.
        AdSDKWrappedListener videoListener = new AdSDKWrappedListener(adShowListener) {
            @Override
            public void onADClick() {
                super.onADClick();
                AdvLogManager.sendAdvLog(planBean, "jlsp"
                        , "click", 10101010);
            }

            @Override
            public void onADShow() {
                super.onADShow();
                AdvLogManager.sendAdvVideoCallBack();
                AdvLogManager.sendAdvLog(planBean, "jlsp"
                        , "show", 10101010);
            }

            @Override
            public void onErr(int code, String msg) {
                if (ErrLogFilterUtils.filterGDTErrCode(code)) {
                    AdvLogManager.sendAdvLog(planBean, "jlsp"
                            , "fail", code);
                }
                adDirector.continueShowAd();
            }

        };
        // Uses the overload that loads with the flag true, passing the top activity as the
        // Context.
        showRewardVideoAd(ActivityUtils.getTopActivity(), planBean.getTagid(), videoListener);
    }

}
