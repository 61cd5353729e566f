// Stand-in for the CSJ (Pangle) ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd: a template (express) ad,
// here a placeholder view built on render().
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.List;

public interface TTNativeExpressAd {

    View getExpressAdView();

    int getInteractionType();

    void render();

    void destroy();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setExpressInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(Dialog dialog);

    TTAdDislike getDislikeDialog(Activity activity);

    List<FilterWord> getFilterWords();

    /** Shows an interstitial (loaded by loadInteractionExpressAd) over the activity. */
    void showInteractionExpressAd(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
