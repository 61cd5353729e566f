// Stand-in for the Bianxianmao ad SDK's com.bianxianmao.sdk.BDAdvanceButtonListener.
package com.bianxianmao.sdk;

public interface BDAdvanceButtonListener {
    void onAdShow();

    void onAdFailed();

    void onAdClicked();

    void onActivityClosed();
}
