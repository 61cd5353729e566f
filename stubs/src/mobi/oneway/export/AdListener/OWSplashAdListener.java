// Stand-in for the OneWay ad SDK's mobi.oneway.export.AdListener.OWSplashAdListener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdFinish();

    void onAdError(OnewaySdkError error, String message);

    void onAdClick();
}
