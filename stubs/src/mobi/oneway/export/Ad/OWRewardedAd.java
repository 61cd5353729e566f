// Stand-in for the OneWay ad SDK's mobi.oneway.export.Ad.OWRewardedAd: loadAd readies a placeholder video; show
// plays it full screen, finishes (completed or skipped) and closes.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.text.TextUtils;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import sdkstub.PlaceholderAd;

public class OWRewardedAd {
    private final Activity activity;
    private final String placementId;
    private final OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Nothing is fetched: readiness depends only on whether configure has run and on the placement
     * id and activity, checked later on the main thread. The real SDK loads a video over the
     * network before it reports ready.
     */
    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (!OnewaySdk.isConfigured()) {
                listener.onSdkError(OnewaySdkError.NOT_INITIALIZED, placementId);
            } else if (TextUtils.isEmpty(placementId) || activity == null) {
                listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, placementId);
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity showActivity) {
        if (!ready) {
            PlaceholderAd.post(() -> listener.onSdkError(OnewaySdkError.SHOW_ERROR, placementId));
            return;
        }
        final OnewayAdCloseType[] closeType = {OnewayAdCloseType.ERROR};
        boolean started = PlaceholderAd.showFullScreen(showActivity, placementId, PlaceholderAd.VIDEO_MILLIS,
                new PlaceholderAd.FullScreenCallback() {
                    @Override
                    public void onShown() {
                        listener.onAdShow(placementId);
                    }

                    @Override
                    public void onClicked() {
                        listener.onAdClick(placementId);
                    }

                    @Override
                    public void onCompleted() {
                        closeType[0] = OnewayAdCloseType.COMPLETED;
                        listener.onAdFinish(placementId, closeType[0], "");
                    }

                    @Override
                    public void onSkipped() {
                        closeType[0] = OnewayAdCloseType.SKIPPED;
                        listener.onAdFinish(placementId, closeType[0], "");
                    }

                    @Override
                    public void onClosed() {
                        listener.onAdClose(placementId, closeType[0]);
                    }
                });
        if (started) {
            // A video plays once; it needs a new load to play again.
            ready = false;
        } else {
            PlaceholderAd.post(() -> listener.onSdkError(OnewaySdkError.SHOW_ERROR, placementId));
        }
    }
}
