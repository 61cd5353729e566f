// Stand-in for the OneWay ad SDK's mobi.oneway.export.Ad.OWSplashAd: show puts a placeholder splash into the
// container, counts it down and finishes it (or on "跳过").
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import sdkstub.PlaceholderAd;

public class OWSplashAd {
    static final int SPLASH_SECONDS = 3;

    private final String placementId;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The timeout argument is ignored here. Since nothing is fetched, the placeholder splash
     * appears as soon as the posted check runs. The real SDK uses the timeout to bound its wait
     * for a splash ad from the network.
     */
    public void show(final Activity activity, final ViewGroup container, final OWSplashAdListener listener,
                     long timeout) {
        PlaceholderAd.post(() -> {
            if (!OnewaySdk.isConfigured()) {
                listener.onAdError(OnewaySdkError.NOT_INITIALIZED, "sdk is not configured");
            } else if (TextUtils.isEmpty(placementId) || container == null || !PlaceholderAd.isUsable(activity)) {
                listener.onAdError(OnewaySdkError.INVALID_ARGUMENT, "placement, container or activity missing");
            } else {
                present(activity, container, listener);
            }
        });
    }

    private void present(Activity activity, ViewGroup container, final OWSplashAdListener listener) {
        FrameLayout root = new FrameLayout(activity);
        TextView creative = PlaceholderAd.makeView(activity, placementId);
        creative.setOnClickListener(v -> listener.onAdClick());
        root.addView(creative);
        final TextView skip = new TextView(activity);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.parseColor("#99000000"));
        int pad = PlaceholderAd.dp(activity, 8);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad, pad * 4, pad, pad);
        root.addView(skip, skipParams);
        final int[] left = {SPLASH_SECONDS};
        final boolean[] finished = {false};
        skip.setText("跳过 " + left[0]);
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (finished[0]) {
                    return;
                }
                left[0]--;
                if (left[0] > 0) {
                    skip.setText("跳过 " + left[0]);
                    PlaceholderAd.postDelayed(this, 1000L);
                } else {
                    finished[0] = true;
                    listener.onAdFinish();
                }
            }
        };
        skip.setOnClickListener(v -> {
            if (!finished[0]) {
                finished[0] = true;
                PlaceholderAd.cancel(tick);
                listener.onAdFinish();
            }
        });
        container.removeAllViews();
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        listener.onAdShow();
        PlaceholderAd.postDelayed(tick, 1000L);
    }
}
