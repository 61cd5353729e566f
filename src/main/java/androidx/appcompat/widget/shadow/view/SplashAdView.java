/*
 * Wraps the splash ad of the TTAdNative SDK. loadSplashAd and playSplashAd both go through load
 * and differ only in the container. With no container the ad goes to loadSuccess and waits for a
 * later onlyPlaySplashAd call. With a container it is put on screen at once. onlyPlaySplashAd
 * binds the interaction listener and swaps the ad's view into the container. Every event goes to
 * the one showAdCallback field, which is read when the event fires.
 */
package androidx.appcompat.widget.shadow.view;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 穿山甲开屏广告view 封装
 */
public class SplashAdView {

    public static final String TAG = "SplashAdView";
    /**
     * 开屏广告加载超时时间，单位毫秒
     */
    public static final int AD_TIME_OUT = 3000;

    /**
     * Shared by all loads, so replacing it redirects events of ads already requested.
     */
    private AdSDKListener<TTSplashAd> showAdCallback;

    public void setShowAdCallback(AdSDKListener<TTSplashAd> callback) {
        showAdCallback = callback;
    }

    /**
     * Loads only: the ad goes to loadSuccess, and onlyPlaySplashAd shows it later.
     */
    public void loadSplashAd(TTAdNative mTTAdNative, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, boolean isSupportDeepLink) {
        load(mTTAdNative, planBean, isSupportDeepLink, null);
    }

    /**
     * Loads and shows the ad in the container as soon as it arrives.
     */
    public void playSplashAd(TTAdNative mTTAdNative, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, boolean isSupportDeepLink, FrameLayout container) {
        load(mTTAdNative, planBean, isSupportDeepLink, container);
    }

    /**
     * A null container means load only.
     */
    private void load(TTAdNative mTTAdNative, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, boolean isSupportDeepLink, FrameLayout container) {
        // With no SDK instance nothing is requested and no callback fires.
        if (mTTAdNative == null) {
            return;
        }
        // Asks for an image the size of the screen in pixels, and allows deep links only if the
        // caller does. planBean must not be null, since its tagid is read.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(planBean.getTagid())
                .setSupportDeepLink(isSupportDeepLink)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
                if (showAdCallback != null) {
                    showAdCallback.onErr(code, message);
                }
            }

            // Fires when AD_TIME_OUT, 3000 ms, passes without an ad, and is reported as a load
            // failure with the message "timeout".
            @Override
            public void onTimeout() {
                Log.d(TAG, "load timeout");
                if (showAdCallback != null) {
                    showAdCallback.onErr(ADConstants.ERROR_AD_LOAD_FAIL, "timeout");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad counts as a load failure with an empty message.
                if (ad == null) {
                    if (showAdCallback != null) {
                        showAdCallback.onErr(ADConstants.ERROR_AD_LOAD_FAIL, "");
                    }
                    return;
                }
                if (showAdCallback != null) {
                    // loadSuccess fires in both modes, before any view is added.
                    showAdCallback.loadSuccess(ad);
                }
                if (container != null) {
                    onlyPlaySplashAd(ad, container);
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Puts a loaded ad into the container. Skip and the end of the countdown both close the ad.
     */
    public void onlyPlaySplashAd(TTSplashAd ad, FrameLayout container) {
        View view = ad.getSplashView();
        // Reported as ERROR_AD_SHOWED with an empty message. The listener is not bound, so no
        // later events arrive for this ad.
        if (view == null || container == null) {
            if (showAdCallback != null) {
                showAdCallback.onErr(ADConstants.ERROR_AD_SHOWED, "");
            }
            return;
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (showAdCallback != null) {
                    showAdCallback.onADClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (showAdCallback != null) {
                    showAdCallback.onADShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (showAdCallback != null) {
                    showAdCallback.onADClose();
                }
            }

            // At the natural end the callback gets onADEnd first and then onADClose; a skip gives
            // only onADClose.
            @Override
            public void onAdTimeOver() {
                if (showAdCallback != null) {
                    showAdCallback.onADEnd();
                    showAdCallback.onADClose();
                }
            }
        });
        // Old children are removed first, so the container holds only this splash view.
        container.removeAllViews();
        container.addView(view);
    }
}
