package adlib.core.shadow.listener.defaults;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;

import com.blankj.utilcode.util.LogUtils;

/**
 * Default handling when cloud control keeps an ad from showing: the listener goes on as if the ad
 * had been closed, so whatever waits for the ad is not blocked.
 */
public class AdCloseDispatcher {

    public static void showOnPelviBex(AdShowListener<?> listener) {
        LogUtils.dTag(AdEventDispatcher.TAG, listener.getClass().getName(), "showOnPelviBex");
        listener.onADClose();
    }
}
