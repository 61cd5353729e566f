// Stand-in for the CSJ (Pangle) ad SDK's ad loader behind TTAdNative: every load succeeds with a placeholder ad,
// answered on the main thread, with the listener calls in the SDK's order (load, render, show, click, close).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdkstub.PlaceholderAd;

/**
 * Checks each request's slot first and posts error 40006 to the listener when the slot or its code
 * id is missing. Otherwise it posts the load result: one or more express ads, a reward video whose
 * cached call follows in a later post, or a splash. The ad classes build placeholder views or
 * full-screen pages through PlaceholderAd, and they turn view attachment, clicks, countdowns and
 * closes into listener calls.
 */
class AdNativeImpl implements TTAdNative {

    /** The code the SDK reports for a request without a valid slot id. */
    static final int ERROR_CODE_ID_INVALID = 40006;
    /** Seconds a placeholder splash counts down. */
    static final int SPLASH_SECONDS = 3;

    private final Context context;

    AdNativeImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private boolean rejectSlot(final AdSlot adSlot, final ErrorSink sink) {
        if (adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
            PlaceholderAd.post(() -> sink.onError(ERROR_CODE_ID_INVALID, "code id is empty"));
            return true;
        }
        return false;
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    @Override
    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    private void loadExpress(final AdSlot adSlot, final NativeExpressAdListener listener) {
        if (rejectSlot(adSlot, listener::onError)) {
            return;
        }
        PlaceholderAd.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new ExpressAd(context, adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        if (rejectSlot(adSlot, listener::onError)) {
            return;
        }
        PlaceholderAd.post(() -> {
            listener.onRewardVideoAdLoad(new RewardVideoAd(adSlot));
            PlaceholderAd.post(listener::onRewardVideoCached);
        });
    }

    @Override
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        if (rejectSlot(adSlot, listener::onError)) {
            return;
        }
        PlaceholderAd.post(() -> listener.onSplashAdLoad(new SplashAd(context, adSlot)));
    }

    static final class ExpressAd implements TTNativeExpressAd {
        private final Context context;
        private final AdSlot slot;
        private FrameLayout view;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private Dialog dislikeDialog;
        private boolean shown;

        ExpressAd(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
        }

        @Override
        public void render() {
            PlaceholderAd.post(() -> {
                view = buildView();
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                }
            });
        }

        private FrameLayout buildView() {
            FrameLayout root = new FrameLayout(context);
            float w = slot.getExpressViewAcceptedWidth();
            float h = slot.getExpressViewAcceptedHeight();
            root.setLayoutParams(new FrameLayout.LayoutParams(
                    w > 0 ? PlaceholderAd.dp(context, w) : ViewGroup.LayoutParams.MATCH_PARENT,
                    h > 0 ? PlaceholderAd.dp(context, h) : ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView creative = PlaceholderAd.makeView(context, slot.getCodeId());
            creative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(root, getInteractionType());
                }
            });
            root.addView(creative);
            TextView dislike = new TextView(context);
            dislike.setText("×");
            dislike.setTextColor(Color.WHITE);
            int pad = PlaceholderAd.dp(context, 6);
            dislike.setPadding(pad, 0, pad, 0);
            dislike.setOnClickListener(v -> onDislikeClicked());
            root.addView(dislike, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow(v, getInteractionType());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return root;
        }

        private void onDislikeClicked() {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (dislikeCallback != null) {
                // With no custom dialog set, a tap on the close mark picks the first filter word
                // at once; the SDK instead shows a dialog for the user to choose from.
                dislikeCallback.onSelected(0, getFilterWords().get(0).getName());
            }
        }

        @Override
        public void destroy() {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
            listener = null;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // Placeholder ads open no download, so the listener is never called.
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }

        @Override
        public void setDislikeDialog(Dialog dialog) {
            this.dislikeDialog = dialog;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return new TTAdDislike() {
                @Override
                public void showDislikeDialog() {
                    onDislikeClicked();
                }

                @Override
                public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
                    dislikeCallback = callback;
                }
            };
        }

        @Override
        public List<FilterWord> getFilterWords() {
            // Every ad returns the same three filter words here, while the SDK's come with each
            // ad's own data.
            return Arrays.asList(new FilterWord("1", "不感兴趣"), new FilterWord("2", "内容质量差"),
                    new FilterWord("3", "看过了"));
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            boolean shownNow = PlaceholderAd.showFullScreen(activity, slot.getCodeId(), PlaceholderAd.VIDEO_MILLIS,
                    new PlaceholderAd.FullScreenCallback() {
                        @Override
                        public void onShown() {
                            if (listener != null) {
                                listener.onAdShow(view, getInteractionType());
                            }
                        }

                        @Override
                        public void onClicked() {
                            if (listener != null) {
                                listener.onAdClicked(view, getInteractionType());
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onSkipped() {
                        }

                        @Override
                        public void onClosed() {
                            if (listener instanceof AdInteractionListener) {
                                ((AdInteractionListener) listener).onAdDismiss();
                            }
                        }
                    });
            if (!shownNow && listener != null) {
                listener.onRenderFail(view, "activity is not showing", ERROR_CODE_ID_INVALID + 1);
            }
        }
    }

    static final class RewardVideoAd implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;
        private boolean shown;

        RewardVideoAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
        }

        @Override
        public int getRewardVideoAdType() {
            return 0;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // Placeholder ads open no download, so the listener is never called.
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
            // An ad plays once; a second show, or no activity to play on, is a video error.
            if (shown || !PlaceholderAd.showFullScreen(activity, slot.getCodeId(), PlaceholderAd.VIDEO_MILLIS,
                    new PlaceholderAd.FullScreenCallback() {
                        @Override
                        public void onShown() {
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }

                        @Override
                        public void onClicked() {
                            if (listener != null) {
                                listener.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (listener != null) {
                                listener.onVideoComplete();
                                listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                            }
                        }

                        @Override
                        public void onSkipped() {
                            if (listener != null) {
                                listener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onClosed() {
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }
                    })) {
                if (listener != null) {
                    PlaceholderAd.post(listener::onVideoError);
                }
                return;
            }
            shown = true;
        }
    }

    static final class SplashAd implements TTSplashAd {
        private final Context context;
        private final AdSlot slot;
        private AdInteractionListener listener;
        private boolean sdkCountdown = true;
        private FrameLayout view;

        SplashAd(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
        }

        @Override
        public View getSplashView() {
            if (view == null) {
                view = buildView();
            }
            return view;
        }

        private FrameLayout buildView() {
            final FrameLayout root = new FrameLayout(context);
            root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView creative = PlaceholderAd.makeView(context, slot.getCodeId());
            creative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(root, getInteractionType());
                }
            });
            root.addView(creative);
            final TextView skip = new TextView(context);
            skip.setTextColor(Color.WHITE);
            skip.setBackgroundColor(Color.parseColor("#99000000"));
            int pad = PlaceholderAd.dp(context, 8);
            skip.setPadding(pad * 2, pad, pad * 2, pad);
            FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            skipParams.setMargins(pad, pad * 4, pad, pad);
            root.addView(skip, skipParams);
            final int[] left = {SPLASH_SECONDS};
            final boolean[] ended = {false, false}; // [0] ended, [1] shown
            skip.setText("跳过 " + left[0]);
            final Runnable tick = new Runnable() {
                @Override
                public void run() {
                    if (ended[0]) {
                        return;
                    }
                    left[0]--;
                    if (left[0] > 0) {
                        skip.setText("跳过 " + left[0]);
                        PlaceholderAd.postDelayed(this, 1000L);
                    } else {
                        ended[0] = true;
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }
                }
            };
            skip.setOnClickListener(v -> {
                if (!ended[0]) {
                    ended[0] = true;
                    PlaceholderAd.cancel(tick);
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                }
            });
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (ended[1]) {
                        return;
                    }
                    ended[1] = true;
                    if (listener != null) {
                        listener.onAdShow(v, getInteractionType());
                    }
                    if (sdkCountdown) {
                        PlaceholderAd.postDelayed(tick, 1000L);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    PlaceholderAd.cancel(tick);
                }
            });
            return root;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // Placeholder ads open no download, so the listener is never called.
        }

        @Override
        public void setNotAllowSdkCountdown() {
            sdkCountdown = false;
        }
    }
}
