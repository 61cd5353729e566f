// Stand-in for the Bianxianmao ad SDK's com.bianxianmao.sdk.BDAdvanceButtonAd: a floating "福利" button put into
// the container; a tap opens the ad page (here a full-screen placeholder) and its closing is reported.
package com.bianxianmao.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bianxianmao.sdk.manager.BDManager;

import sdkstub.PlaceholderAd;

/**
 * Posts the load and fails it without an initialized manager, a spot id, a container or a usable
 * activity; otherwise it swaps the container's views for one 56 dp button, and each tap reports a
 * click and opens a placeholder page whose closing is reported.
 */
public class BDAdvanceButtonAd {
    /** The placeholder ad page closes itself after a minute if the user does not. */
    static final long PAGE_MILLIS = 60_000L;

    private final Activity activity;
    private final ViewGroup container;
    private final String adSpotId;
    private BDAdvanceButtonListener listener;

    public BDAdvanceButtonAd(Activity activity, ViewGroup container, String adSpotId) {
        this.activity = activity;
        this.container = container;
        this.adSpotId = adSpotId;
    }

    public void setBdAdvanceButtonListener(BDAdvanceButtonListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (!BDManager.getStance().isInitialized() || TextUtils.isEmpty(adSpotId) || container == null
                    || !PlaceholderAd.isUsable(activity)) {
                if (listener != null) {
                    listener.onAdFailed();
                }
                return;
            }
            TextView button = new TextView(activity);
            button.setText("福利");
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor("#FFFF7043"));
            int size = PlaceholderAd.dp(activity, 56);
            button.setOnClickListener(v -> openAdPage());
            container.removeAllViews();
            container.addView(button, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            container.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    private void openAdPage() {
        if (listener != null) {
            listener.onAdClicked();
        }
        PlaceholderAd.showFullScreen(activity, adSpotId, PAGE_MILLIS, new PlaceholderAd.FullScreenCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSkipped() {
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onActivityClosed();
                }
            }
        });
    }
}
