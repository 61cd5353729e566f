// Stand-in helper shared by the ad SDK stand-ins (com.bytedance.sdk.openadsdk, com.qq.e, mobi.oneway.export,
// com.bianxianmao.sdk): no ad network is reachable here, so an ad is a placeholder view, and a full-screen ad
// (reward video, interstitial) is a placeholder dialog over the top activity that "plays" for a fixed time.
package sdkstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {

    /** How long a placeholder video "plays" before it completes, in ms. */
    public static final long VIDEO_MILLIS = 3000L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    /** Events of a full-screen placeholder, in the order they happen. */
    public interface FullScreenCallback {
        void onShown();

        void onClicked();

        /** The video ran to its end (the reward is earned). */
        void onCompleted();

        /** The user closed it before the end. */
        void onSkipped();

        void onClosed();
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static boolean isUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A plain view standing for the ad creative: a grey box with the word "广告" and the slot id.
     */
    public static TextView makeView(Context context, String slotId) {
        TextView view = new TextView(context);
        view.setText("广告 " + (slotId == null ? "" : slotId));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#FF8A8F99"));
        view.setMinHeight(dp(context, 60));
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows a full-screen placeholder over the activity. It completes after durationMillis and then closes
     * itself; the "关闭" button closes it earlier (a skip). Returns false when the activity cannot host it.
     */
    public static boolean showFullScreen(Activity activity, String slotId, long durationMillis,
                                         final FullScreenCallback callback) {
        if (!isUsable(activity)) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        TextView creative = makeView(activity, slotId);
        root.addView(creative);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.parseColor("#99000000"));
        int pad = dp(activity, 8);
        close.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        closeParams.setMargins(pad, pad * 4, pad, pad);
        root.addView(close, closeParams);
        dialog.setContentView(root);
        dialog.setCancelable(false);

        final boolean[] done = new boolean[2]; // [0] completed or skipped, [1] closed
        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (!done[0]) {
                    done[0] = true;
                    callback.onCompleted();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClicked();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(finish);
                if (!done[0]) {
                    done[0] = true;
                    callback.onSkipped();
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(d -> {
            cancel(finish);
            if (!done[1]) {
                done[1] = true;
                callback.onClosed();
            }
        });
        dialog.show();
        callback.onShown();
        postDelayed(finish, durationMillis);
        return true;
    }
}
