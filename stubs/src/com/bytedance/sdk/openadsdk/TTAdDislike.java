// Stand-in for the CSJ (Pangle) ad SDK's com.bytedance.sdk.openadsdk.TTAdDislike: the "not interested" popup of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    void showDislikeDialog();

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
