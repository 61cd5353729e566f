package adsdk.shadow.show.listener.support;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

/**
 * Cloud-control default for listeners that are no ordinary ad screen (the splash): the same as
 * AdCloseDispatcher, the ad counts as closed.
 */
public class AdCloudControlDispatcher {

    public static void showOnPelviBex(AdShowListener<?> listener) {
        AdCloseDispatcher.showOnPelviBex(listener);
    }
}
