package ad.sdk.callback;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;

import com.blankj.utilcode.util.LogUtils;

/**
 * Default handling of an SDK error that the listener does not act on: it is logged.
 */
public class AdErrorDispatcher {

    public static void dispatchError(AdSDKListener<?> listener, int errCode, String errMessage) {
        LogUtils.eTag("AdError", listener.getClass().getName(), errCode, errMessage);
    }
}
