// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.splash.SplashAD: fetchAdOnly "loads" a
// placeholder splash; showAd puts it into the container, ticks down and dismisses it (or on "跳过").
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import sdkstub.PlaceholderAd;

public class SplashAD {

    /** The code the SDK reports for a bad request parameter. */
    static final int ERROR_PARAM = 4001;
    /** The code the SDK reports when the ad cannot be shown (no container, or shown already). */
    static final int ERROR_SHOW = 4014;
    static final long SPLASH_MILLIS = 3000L;
    static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Map<String, String> ext = new HashMap<>();
    private boolean loaded;
    private boolean shown;

    /**
     * skipContainer and fetchDelay are ignored. This stub always draws its own "跳过" view and
     * answers on the next post. The real SDK takes skipContainer as the app's own skip view and
     * fetchDelay as the longest wait for the ad.
     */
    public SplashAD(Context context, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, null, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(() -> {
            if (context == null || TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_PARAM, "context or posId is empty"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
        });
    }

    public void fetchAndShowIn(final ViewGroup container) {
        PlaceholderAd.post(() -> {
            if (context == null || TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_PARAM, "context or posId is empty"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
            showAd(container);
        });
    }

    public void showAd(final ViewGroup container) {
        if (!loaded || shown || container == null
                || (context instanceof Activity && !PlaceholderAd.isUsable((Activity) context))) {
            PlaceholderAd.post(() -> listener.onNoAD(new AdError(ERROR_SHOW, "splash ad cannot be shown")));
            return;
        }
        shown = true;
        Context ctx = container.getContext();
        FrameLayout root = new FrameLayout(ctx);
        TextView creative = PlaceholderAd.makeView(ctx, posId);
        creative.setOnClickListener(v -> {
            // Clicking the creative only records an empty "clickUrl" and calls onADClicked. No
            // landing page is opened, unlike the real SDK.
            ext.put("clickUrl", "");
            listener.onADClicked();
        });
        root.addView(creative);
        final TextView skip = new TextView(ctx);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.parseColor("#99000000"));
        int pad = PlaceholderAd.dp(ctx, 8);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad, pad * 4, pad, pad);
        root.addView(skip, skipParams);

        final long[] left = {SPLASH_MILLIS};
        final boolean[] dismissed = {false};
        skip.setText("跳过 " + (left[0] / 1000));
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (dismissed[0]) {
                    return;
                }
                left[0] -= 1000L;
                if (left[0] > 0) {
                    skip.setText("跳过 " + (left[0] / 1000));
                    listener.onADTick(left[0]);
                    PlaceholderAd.postDelayed(this, 1000L);
                } else {
                    dismissed[0] = true;
                    listener.onADTick(0);
                    listener.onADDismissed();
                }
            }
        };
        skip.setOnClickListener(v -> {
            if (!dismissed[0]) {
                dismissed[0] = true;
                PlaceholderAd.cancel(tick);
                listener.onADDismissed();
            }
        });
        container.removeAllViews();
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        listener.onADPresent();
        PlaceholderAd.post(() -> {
            listener.onADExposure();
            listener.onADTick(left[0]);
            PlaceholderAd.postDelayed(tick, 1000L);
        });
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public int getECPM() {
        // This is always -1 and getECPMLevel is always empty, so placeholder ads carry no price
        // information.
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }
}
