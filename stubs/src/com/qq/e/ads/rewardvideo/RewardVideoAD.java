// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD: loadAD "loads" a
// placeholder video; showAD plays it full screen over the activity, rewards at its end and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import sdkstub.PlaceholderAd;

public class RewardVideoAD {

    /** The code the SDK reports for a bad request parameter. */
    static final int ERROR_PARAM = 4001;
    /** The code the SDK reports when the video cannot be played. */
    static final int ERROR_SHOW = 5002;
    static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private long expireTimestamp;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        // volumeOn is only stored and read back by isVolumeOn, and nothing here passes it on to
        // playback. The real SDK uses it to decide whether the video starts with sound.
        this.volumeOn = volumeOn;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true);
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            if (context == null || TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(ERROR_PARAM, "context or posId is empty"));
                return;
            }
            loaded = true;
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
            listener.onADLoad();
            // No video is downloaded, so onVideoCached is posted straight after onADLoad. The real
            // SDK calls it only once the video file is cached.
            PlaceholderAd.post(listener::onVideoCached);
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean isVolumeOn() {
        return volumeOn;
    }

    public void showAD() {
        showAD(context instanceof Activity ? (Activity) context : null);
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) {
            PlaceholderAd.post(() -> listener.onError(new AdError(ERROR_SHOW, "video is not loaded or shown already")));
            return;
        }
        boolean started = PlaceholderAd.showFullScreen(activity, posId, PlaceholderAd.VIDEO_MILLIS,
                new PlaceholderAd.FullScreenCallback() {
                    @Override
                    public void onShown() {
                        listener.onADShow();
                        listener.onADExpose();
                    }

                    @Override
                    public void onClicked() {
                        listener.onADClick();
                    }

                    @Override
                    public void onCompleted() {
                        listener.onReward();
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onSkipped() {
                    }

                    @Override
                    public void onClosed() {
                        listener.onADClose();
                    }
                });
        if (started) {
            shown = true;
        } else {
            PlaceholderAd.post(() -> listener.onError(new AdError(ERROR_SHOW, "no activity to play on")));
        }
    }
}
