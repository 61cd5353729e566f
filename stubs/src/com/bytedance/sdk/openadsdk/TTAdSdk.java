// Stand-in for the CSJ (Pangle) ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk: init keeps the config, and the
// manager it hands out creates TTAdNative loaders that serve placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    static final String SDK_VERSION = "stand-in";

    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNativeImpl(context);
        }

        @Override
        public String getSDKVersion() {
            return SDK_VERSION;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static TTAdConfig getConfig() {
        return config;
    }
}
