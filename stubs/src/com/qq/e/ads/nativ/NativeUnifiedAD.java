// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.nativ.NativeUnifiedAD: loads self-rendered ads,
// here placeholder ad data (title and text, no images, not an app ad), answered on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdkstub.PlaceholderAd;

public class NativeUnifiedAD {

    /** The code the SDK reports for a bad request parameter. */
    static final int ERROR_PARAM = 4001;

    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        PlaceholderAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (context == null || TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_PARAM, "context or posId is empty"));
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            // This always delivers max(1, count) placeholder ads, so a count of zero or less still
            // gives one. The real SDK may deliver fewer ads than asked for, or none.
            for (int i = 0; i < Math.max(1, count); i++) {
                list.add(new AdData(posId));
            }
            listener.onADLoaded(list);
        });
    }

    static final class AdData implements NativeUnifiedADData {
        private final String posId;
        private NativeADEventListener listener;
        private boolean exposed;
        private boolean destroyed;

        AdData(String posId) {
            this.posId = posId;
        }

        @Override
        public String getTitle() {
            return "广告 " + posId;
        }

        @Override
        public String getDesc() {
            return "占位广告";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return Collections.emptyList();
        }

        @Override
        public int getAdPatternType() {
            // These are fixed values for every placeholder ad: pattern 1, even though getImgList
            // is empty. The real SDK reports each ad's own pattern, images, app state and button
            // text.
            return 1;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public int getAppStatus() {
            return 0;
        }

        @Override
        public int getProgress() {
            return 0;
        }

        @Override
        public String getCTAText() {
            return "";
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                                 List<View> clickableViews, List<View> customClickableViews) {
            bindClicks(clickableViews);
            bindClicks(customClickableViews);
            if (container == null) {
                return;
            }
            if (container.isAttachedToWindow()) {
                // Exposure is reported once, as soon as the container is attached to a window (or
                // on the next post if it already is). The stub does no check of how much of the ad
                // is on screen.
                PlaceholderAd.post(this::expose);
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        expose();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        private void expose() {
            if (!exposed && !destroyed && listener != null) {
                exposed = true;
                listener.onADExposed();
            }
        }

        private void bindClicks(List<View> views) {
            if (views == null) {
                return;
            }
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(v -> {
                        // A click only records an empty "clickUrl" in the interface's shared
                        // static ext map and calls onADClicked. No landing page or download is
                        // opened, unlike the real SDK.
                        ext.put("clickUrl", "");
                        if (listener != null && !destroyed) {
                            listener.onADClicked();
                        }
                    });
                }
            }
        }

        @Override
        public void bindCTAViews(List<View> views) {
            bindClicks(views);
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            destroyed = true;
            listener = null;
        }
    }
}
