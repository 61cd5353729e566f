/*
 * Adapts the OneWay SDK to the platform manager interface for splash and rewarded video ads. init
 * must run first to configure the SDK with the top activity and a fixed app id. The splash and
 * video paths build an SDK listener that logs show, click and fail events through AdvLogManager,
 * forwards them to the AdShowListener when present, and on failure calls adDirector.continueShowAd
 * so the director can try another plan. Interstitial and banner call showOnError straight away.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayAdManager extends AbsAdPlatformManager {

    public final String TAG = "OneWayAdManager";
    /**
     * Kept as a field because the rewarded listener's onAdReady reads it to check readiness and
     * show; each showVideo call replaces it.
     */
    public OWRewardedAd owRewardedAd;

    @Override
    public void init() {
        OnewaySdk.configure(ActivityUtils.getTopActivity(), ADConstants.ONE_WAY_APPID);
        OnewaySdk.setDebugMode(false);
    }

    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        // The plan's tag id is used as the OneWay placement id.
        OWSplashAd owSplashAd = new OWSplashAd(planBean.getTagid());

        OWSplashAdListener adListener = new OWSplashAdListener() {//开屏加载的callback
            @Override
            public void onAdShow() {//展示开屏广告时回调
                AdvLogManager.sendAdvLog(planBean, "kp", "show", 10101010);
                LogUtils.d("SplashAd", "onAdShow");
                if (adShowListener != null) {
                    // The SDK listener here has no separate load callback, so loadSuccess and
                    // onADShow are both sent when the splash appears.
                    adShowListener.loadSuccess(null);
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onAdFinish() {//开屏结束时回调
                LogUtils.d("SplashAd", "onAdFinish");
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onAdError(OnewaySdkError error, String message) {//加载失败时回调
                LogUtils.d("SplashAd", "展示开屏广告失败, " + error + ": " + message);
                // The logged code is the enum ordinal, so it depends on the declaration order of
                // OnewaySdkError.
                AdvLogManager.sendAdvLog(planBean, "kp", "fail", error.ordinal());
                adDirector.continueShowAd();
            }

            @Override
            public void onAdClick() {//点击广告时回调
                LogUtils.d("SplashAd", "onAdClick");
                AdvLogManager.sendAdvLog(planBean, "kp", "click", 10101010);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }

        };

        // Shown in the director's lequAdContainer on top of the current top activity.
        owSplashAd.show(ActivityUtils.getTopActivity(), adDirector.lequAdContainer, adListener, 5000L);
    }

    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adSDKListener) {
        if (adSDKListener != null) {
            // Interstitials are not offered on this platform, so the listener is told at once
            // without any load.
            adSDKListener.showOnError();
        }

    }


    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {

        OWRewardedAdListener listener = new OWRewardedAdListener() {

            @Override
            public void onAdFinish(String placementId, OnewayAdCloseType closeType, String rewards) {
                LogUtils.d(TAG, " onAdFinish: " + placementId + ", type: " + closeType);
                if (adShowListener != null) {
                    adShowListener.onADEnd();
                }
            }

            @Override
            public void onAdClose(String placementId, OnewayAdCloseType closeType) {
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
                LogUtils.d(TAG, " OnAdClose: " + placementId + ", type: " + closeType);
            }

            @Override
            public void onAdReady() {
                LogUtils.d(TAG, " onAdReady");
                // The ad is shown only if the field still holds an ad that reports ready;
                // otherwise the director skips to the next plan.
                if (owRewardedAd != null && owRewardedAd.isReady()) {
                    if (adShowListener != null) {
                        adShowListener.loadSuccess(null);
                    }
                    owRewardedAd.show(ActivityUtils.getTopActivity());
                } else {
                    adDirector.continueShowAd();
                }
            }


            @Override
            public void onAdShow(String placementId) {
                LogUtils.d(TAG, " onAdShow");
                AdvLogManager.sendAdvLog(planBean, "jlsp", "show", 10101010);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onAdClick(String placementId) {
                AdvLogManager.sendAdvLog(planBean, "jlsp", "click", 10101010);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
                LogUtils.d(TAG, " onAdClick");
            }

            @Override
            public void onSdkError(OnewaySdkError error, String placementId) {
                // As with splash, the failure code is logged as the enum ordinal.
                AdvLogManager.sendAdvLog(planBean, "jlsp", "fail", error.ordinal());
                LogUtils.d(TAG, "onSdkError" + error + ":" + placementId);
                adDirector.continueShowAd();
            }
        };
        // 创建激励视频广告
        owRewardedAd = new OWRewardedAd(ActivityUtils.getTopActivity(), planBean.getTagid(), listener);

        // 加载激励视频广告
        owRewardedAd.loadAd();

    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean bean, AdDirector adDirector, AdShowListener adSDKListener) {
        // Banners are not offered on this platform, so the listener is told at once.
        if (adSDKListener != null) {
            adSDKListener.showOnError();
        }
    }

}
