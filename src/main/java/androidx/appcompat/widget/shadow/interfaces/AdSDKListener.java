package androidx.appcompat.widget.shadow.interfaces;

import ad.sdk.callback.AdErrorDispatcher;

/**
 * What an ad SDK wrapper reports back: the lifecycle of ADBaseListener plus load or show errors.
 */
public interface AdSDKListener<T> extends ADBaseListener<T> {

    /**
     * 广告加载或展示出错
     */
    default void onErr(int errCode, String errMessage) {
        AdErrorDispatcher.dispatchError(this, errCode, errMessage);
    }
}
