/*
 * Connects the TT ad SDK to the AbsAdPlatformManager contract. One static TTAdNative is created by
 * init. Each request then builds a fresh BannerView, InterstitialAdView, RewardedVideoAdView or
 * SplashAdView, sets the caller's AdSDKListener on it, and hands it mTTAdNative to load or show
 * with. The four overridden show methods wrap the AdShowListener in an AdSDKWrappedListener. That
 * wrapper sends show, click and fail logs through AdvLogManager and calls
 * adDirector.continueShowAd on every error. init must run before any method that loads an ad,
 * because those read mTTAdNative as is.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdSDKWrappedListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.utils.ErrLogFilterUtils;
import androidx.appcompat.widget.shadow.view.BannerView;
import androidx.appcompat.widget.shadow.view.InterstitialAdView;
import androidx.appcompat.widget.shadow.view.RewardedVideoAdView;
import androidx.appcompat.widget.shadow.view.SplashAdView;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.core.AppBootstrap;

public class CsjAdManager extends AbsAdPlatformManager {


    /**
     * Shared by every instance and stays null until init(Context) first runs; only showBannerAd
     * and onlyPlaySplashAd work without it.
     */
    public static TTAdNative mTTAdNative;

    /**
     * Creates the native loader only on the first call; later calls keep the existing one and
     * ignore the Context they are given.
     */
    public static void init(Context context) {
        if (mTTAdNative == null) {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            mTTAdNative = ttAdManager.createAdNative(context);
            LogUtils.d("穿山甲SDK版本号", ttAdManager.getSDKVersion());
        }

    }

    @Override
    public void init() {
        // Routes the interface entry point into the static init, so both paths share the same null
        // check and a single TTAdNative.
        init(AppBootstrap.getApp());
    }

    /**
     * 播放激励视频
     */
    public void loadAndPlayRewardedVideoAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                           boolean isSupportDeepLink,
                                           AdSDKListener<TTRewardVideoAd> adCallback) {
        // A new view per request, with the callback set before loading starts so it is in place
        // for whatever result the load reports.
        RewardedVideoAdView rewardedVideoAdView = new RewardedVideoAdView();
        rewardedVideoAdView.setShowAdCallback(adCallback);
        rewardedVideoAdView.loadAndPlayVideoAd(mTTAdNative, planBean, isSupportDeepLink);
    }

    /**
     * 展示自适应Banner
     */
    public void loadAndShowBannerAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                    int nativeWidth,
                                    int nativeHeight,
                                    FrameLayout container,
                                    AdSDKListener<TTNativeExpressAd> adCallback) {
        BannerView bannerView = new BannerView();
        bannerView.setAdCallback(adCallback);
        // Width and height go to the view exactly as given, with no conversion or fallback.
        bannerView.showExpressAd(mTTAdNative, planBean, nativeWidth, nativeHeight, container);
    }

    /**
     * 展示自适应Banner
     */
    public void loadAndShowBannerAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                    FrameLayout container, AdSDKListener<TTNativeExpressAd> adCallback) {
        BannerView bannerView = new BannerView();
        bannerView.setAdCallback(adCallback);
        // Screen width minus a 30dp margin in pixels, then converted back to dp. For example,
        // 1080px at density 3 gives 1080 - 90 = 990px, which is 330dp.
        float mExpressViewWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f);
        int width = SizeUtils.px2dp(mExpressViewWidth);
        // 16:9 比例
        int height = (int) (width * 1.0F / 16.0F * 9.0F);
        // Continuing the example, 330 / 16 * 9 = 185.625, truncated to 185, so the express view is
        // requested at 330 by 185.
        bannerView.showExpressAd(mTTAdNative, planBean, width, height, container);
    }

    /**
     * 展示自适应Banner
     */
    public void loadAndShowBannerAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                    FrameLayout container, AdSDKListener<TTNativeExpressAd> adCallback,
                                    AdvSizePort advSizePort) {
        BannerView bannerView = new BannerView();
        bannerView.setAdCallback(adCallback);
        // With no size supplied it falls back to an AdvSizePort built from (16, 9, 0); whichever
        // object is used, its width and height fields are passed straight on as the view size.
        if (advSizePort == null) {
            advSizePort = new AdvSizePort(16, 9, 0);
        }
        bannerView.showExpressAd(mTTAdNative, planBean, advSizePort.width, advSizePort.height, container);
    }


    /**
     * 加载自适应Banner
     */
    public void loadBannerAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                             int nativeWidth,
                             int nativeHeight,
                             AdSDKListener<TTNativeExpressAd> adCallback) {
        BannerView bannerView = new BannerView();
        bannerView.setAdCallback(adCallback);
        // Only loads; nothing is placed in a container here, so showing is left to the callback's
        // receiver, for example through showBannerAd.
        bannerView.loadExpressAd(mTTAdNative, planBean, nativeWidth, nativeHeight);
    }

    /**
     * 加载自适应Banner
     */
    public void loadBannerAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                             AdSDKListener<TTNativeExpressAd> adCallback) {
        BannerView bannerView = new BannerView();
        bannerView.setAdCallback(adCallback);
        // Unlike the screen-based overload above, the size here is fixed at 317 by 158 whatever
        // the device.
        bannerView.loadExpressAd(mTTAdNative, planBean, 317, 158);
    }

    /**
     * 加载插屏视频
     */
    public void loadInterstitialAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                   int nativeWidth,
                                   int nativeHeight,
                                   AdSDKListener<TTNativeExpressAd> adCallback) {
        InterstitialAdView interstitialAdView = new InterstitialAdView();
        interstitialAdView.setAdCallback(adCallback);
        // Same load path as showInterstitialAd with a plan; the caller supplies both dimensions.
        interstitialAdView.loadExpressAd(mTTAdNative, planBean, nativeWidth, nativeHeight);
    }

    /**
     * 加载开屏广告
     */
    public void loadSplashAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                             boolean isSupportDeepLink,
                             AdSDKListener<TTSplashAd> adCallback) {
        SplashAdView splashAdView = new SplashAdView();
        splashAdView.setShowAdCallback(adCallback);
        // Only the plan and the deep-link flag reach the view; no container is involved, unlike
        // playSplashAd.
        splashAdView.loadSplashAd(mTTAdNative, planBean, isSupportDeepLink);
    }




    /**
     * 只加载开屏广告
     */
    public void onlyLoadSplashAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                 boolean isSupportDeepLink,
                                 AdSDKListener<TTSplashAd> adCallback) {
        SplashAdView splashAdView = new SplashAdView();
        splashAdView.setShowAdCallback(adCallback);
        // Same steps as loadSplashAd: a new SplashAdView, the callback, then loadSplashAd with the
        // shared TTAdNative.
        splashAdView.loadSplashAd(mTTAdNative, planBean, isSupportDeepLink);
    }

    /**
     * 播放开屏广告
     */
    public void onlyPlaySplashAd(final TTSplashAd ad, FrameLayout container,
                                 AdSDKListener<TTSplashAd> adCallback) {
        SplashAdView splashAdView = new SplashAdView();
        splashAdView.setShowAdCallback(adCallback);
        // Works on a TTSplashAd the caller already holds and does not read mTTAdNative.
        splashAdView.onlyPlaySplashAd(ad, container);
    }

    /**
     * 自动播放开屏广告
     */
    public void playSplashAd(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                             boolean isSupportDeepLink,
                             FrameLayout container,
                             AdSDKListener<TTSplashAd> adCallback) {
        SplashAdView splashAdView = new SplashAdView();
        splashAdView.setShowAdCallback(adCallback);
        // Load and display in one call, with the ad placed into the given container.
        splashAdView.playSplashAd(mTTAdNative, planBean, isSupportDeepLink, container);
    }



    /**
     * 展示/加载自适应banner
     */
    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                           AdDirector adDirector,
                           AdShowListener adShowListener) {
        LogUtils.d("ad_dev", "请求穿山甲");
        // Hides lequAdContainerGdt, since this platform's banner is placed in lequAdContainer
        // instead.
        if (adDirector.lequAdContainerGdt != null){
            adDirector.lequAdContainerGdt.setVisibility(View.GONE);
        }

        // Passes adDirector.advSizePort last, so a null size there gets the (16, 9, 0) default
        // from the four-argument overload.
        loadAndShowBannerAd(planBean, adDirector.lequAdContainer, new AdSDKWrappedListener(adShowListener) {
            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                super.getBannerEntity(bannerEntity);
                // A null entity is handled like a failure and calls continueShowAd without a fail
                // log. A non-null one gets download interception on lequAdContainer and the show
                // log. Here the show is logged on receiving the entity, not in onADShow.
                if (bannerEntity == null) {
                    LogUtils.d("ad_dev", "请求穿山甲展示失败");
                    adDirector.continueShowAd();
                } else {
                    AdDirector.interceptDownload(bannerEntity, adDirector.lequAdContainer);
                    LogUtils.d("ad_dev", "请求穿山甲展示成功");
                    LogUtils.e("--------广告---回调成功，返回实例");
                    AdvLogManager.sendAdvLog(planBean, "banner"
                            , "show", 10101010);
                }

            }

            @Override
            public void onADClick() {
                // The click is logged before the wrapped listener is told of it.
                AdvLogManager.sendAdvLog(planBean, "banner"
                        , "click", 10101010);
                super.onADClick();
            }

            @Override
            public void onErr(int code, String msg) {
                // Only codes accepted by filterCSJErrCode are logged as fail; continueShowAd runs
                // for every error code either way.
                if (ErrLogFilterUtils.filterCSJErrCode(code)) {
                    AdvLogManager.sendAdvLog(planBean, "banner"
                            , "fail", code);
                }
                LogUtils.d("ad_dev", "请求穿山甲展示失败");
                adDirector.continueShowAd();
            }

        },adDirector.advSizePort);
    }

    /**
     * 展示banner
     */
    public void showBannerAd(TTNativeExpressAd bannerEntity,
                             FrameLayout container,
                             AdSDKListener<TTNativeExpressAd> adCallback) {
        BannerView bannerView = new BannerView();
        bannerView.setAdCallback(adCallback);
        bannerView.onlyShowBannerView(bannerEntity, container);
    }

    /**
     * 展示/加载插屏
     */
    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                 AdDirector adDirector,
                                 AdShowListener adShowListener) {
        // Only the tag id and a width are sent: the screen width in dp minus 30. For example,
        // 1080px at density 3 gives 360 - 30 = 330. This overload calls showExpressAd rather than
        // loadExpressAd.
        showInterstitialAd(planBean.getTagid(),
                SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - 30, new AdSDKWrappedListener(adShowListener) {
                    @Override
                    public void onADClick() {
                        AdvLogManager.sendAdvLog(planBean, "cp"
                                , "click", 10101010);
                        super.onADClick();
                    }

                    @Override
                    public void onADShow() {
                        // The show log is sent before the wrapped listener hears of the show; the
                        // same order is used for clicks.
                        AdvLogManager.sendAdvLog(planBean, "cp"
                                , "show", 10101010);
                        super.onADShow();
                    }

                    @Override
                    public void onErr(int code, String msg) {
                        if (ErrLogFilterUtils.filterCSJErrCode(code)) {
                            AdvLogManager.sendAdvLog(planBean, "cp"
                                    , "fail", code);
                        }
                        // Any error, filtered out of logging or not, lets the director continue.
                        adDirector.continueShowAd();
                    }
                });
    }

    /**
     * 展示插屏视频
     */
    public void showInterstitialAd(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                   int nativeWidth,
                                   int nativeHeight,
                                   AdSDKListener<TTNativeExpressAd> adCallback) {
        InterstitialAdView interstitialAdView = new InterstitialAdView();
        interstitialAdView.setAdCallback(adCallback);
        // Despite the show name, this performs the same loadExpressAd call as loadInterstitialAd.
        interstitialAdView.loadExpressAd(mTTAdNative, planBean, nativeWidth, nativeHeight);
    }

    /**
     * 展示插屏视频
     */
    public void showInterstitialAd(String codeId, int nativeWidth, AdSDKListener<TTNativeExpressAd> adCallback) {
        InterstitialAdView interstitialAdView = new InterstitialAdView();
        interstitialAdView.setAdCallback(adCallback);
        // The same callback goes both to setAdCallback and directly to showExpressAd, and only a
        // width is given.
        interstitialAdView.showExpressAd(mTTAdNative, codeId, nativeWidth, adCallback);
    }

    /**
     * 展示开屏
     */
    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                           AdDirector adDirector,
                           AdShowListener adShowListener) {
        // Deep-link support is off for splash; the ad is loaded and played in lequAdContainer in
        // one step.
        playSplashAd(planBean, false, adDirector.lequAdContainer, new AdSDKWrappedListener(adShowListener) {
            @Override
            public void onADClick() {
                AdvLogManager.sendAdvLog(planBean, "kp"
                        , "click", 10101010);
                super.onADClick();
            }

            @Override
            public void onADShow() {
                AdvLogManager.sendAdvLog(planBean, "kp"
                        , "show", 10101010);
                super.onADShow();
            }

            @Override
            public void onErr(int code, String msg) {
                // The fail log is filtered, but continueShowAd is always reached so the splash
                // slot is not left waiting.
                if (ErrLogFilterUtils.filterCSJErrCode(code)) {
                    AdvLogManager.sendAdvLog(planBean, "kp"
                            , "fail", code);
                }
                adDirector.continueShowAd();
            }

        });
    }

    /**
     * 展示并播放视频
     */
    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                          AdDirector adDirector,
                          AdShowListener adShowListener) {
        // Deep-link support is on for rewarded video, unlike splash.
        loadAndPlayRewardedVideoAd(planBean, true, new AdSDKWrappedListener<TTRewardVideoAd>(adShowListener) {
            @Override
            public void onADClick() {
                AdvLogManager.sendAdvLog(planBean, "jlsp"
                        , "click", 10101010);
                super.onADClick();
            }

            @Override
            public void onADShow() {
                // sendAdvVideoCallBack runs first, then the show log, and only then the wrapped
                // listener's onADShow.
                AdvLogManager.sendAdvVideoCallBack();
                AdvLogManager.sendAdvLog(planBean, "jlsp"
                        , "show", 10101010);
                super.onADShow();
            }

            @Override
            public void onErr(int code, String msg) {
                if (ErrLogFilterUtils.filterCSJErrCode(code)) {
                    AdvLogManager.sendAdvLog(planBean, "jlsp"
                            , "fail", code);
                }
                // Like the other formats, every error code ends in continueShowAd whether or not
                // it was logged.
                adDirector.continueShowAd();
            }

        });

    }

}
