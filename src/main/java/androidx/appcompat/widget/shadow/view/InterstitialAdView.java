/*
 * Wraps the express interstitial of the TTAdNative SDK. loadExpressAd fetches one ad and hands it
 * over, and showExpressAd fetches, renders and shows it. Both go through load, and load's SDK
 * listener and the interaction listener bound after it report to the one adCallback field, which
 * is read when each event fires. The last loaded ad is kept in mTTAd.
 */
package androidx.appcompat.widget.shadow.view;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲插屏广告view 封装
 */
public class InterstitialAdView {

    public static final String TAG = "InterstitialAdView";

    /**
     * Shared by every load in flight, so setting a new callback also redirects events of ads
     * already requested.
     */
    private AdSDKListener<TTNativeExpressAd> adCallback;
    /**
     * Replaced by each successful load.
     */
    public TTNativeExpressAd mTTAd;

    public void setAdCallback(AdSDKListener<TTNativeExpressAd> callback) {
        adCallback = callback;
    }

    /**
     * Loads only: the ad goes to loadSuccess and is not shown.
     */
    public void loadExpressAd(TTAdNative mTTAdNative, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, int expressViewWidth, int expressViewHeight) {
        // With no SDK instance the call returns without any callback, so the caller hears nothing.
        if (mTTAdNative == null) {
            return;
        }
        // Only the plan's tagid is used; planBean must not be null.
        load(mTTAdNative, planBean.getTagid(), expressViewWidth, expressViewHeight, false);
    }

    /**
     * Loads, renders and shows the ad over the top activity. The height is left to the SDK.
     */
    public void showExpressAd(TTAdNative mTTAdNative, String codeId, int expressViewWidth, AdSDKListener<TTNativeExpressAd> callback) {
        // The callback is stored before the null check, so it replaces the old one even when
        // nothing loads.
        adCallback = callback;
        if (mTTAdNative == null) {
            return;
        }
        load(mTTAdNative, codeId, expressViewWidth, 0, true);
    }

    private void load(TTAdNative mTTAdNative, String codeId, int expressViewWidth, int expressViewHeight, boolean show) {
        // Requests one ad, sized by the caller's width and height; showExpressAd passes 0 as the
        // height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
                if (adCallback != null) {
                    adCallback.onErr(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty answer becomes ERROR_AD_LOAD_FAIL with an empty message, the same path
                // as an SDK error.
                if (ads == null || ads.isEmpty()) {
                    if (adCallback != null) {
                        adCallback.onErr(ADConstants.ERROR_AD_LOAD_FAIL, "");
                    }
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1).
                mTTAd = ads.get(0);
                if (adCallback != null) {
                    // loadSuccess fires before rendering, so in show mode the caller gets the ad
                    // before onADShow.
                    adCallback.loadSuccess(mTTAd);
                }
                // Load-only requests stop here. No listener is bound and render is not called, so
                // nothing shows until the caller acts on the ad.
                if (show) {
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * The ad is shown once rendered; dismissing it closes the ad.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                if (adCallback != null) {
                    adCallback.onADClose();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (adCallback != null) {
                    adCallback.onADClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (adCallback != null) {
                    adCallback.onADShow();
                }
            }

            // A render failure goes to onErr, and the ad is not shown.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (adCallback != null) {
                    adCallback.onErr(code, msg);
                }
            }

            // Showing waits for a successful render. The top activity is read only at that point,
            // so the ad appears over whatever activity is in front at that moment.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ad.showInteractionExpressAd(ActivityUtils.getTopActivity());
            }
        });
    }
}
