// Stand-in for the Bianxianmao ad SDK's com.bianxianmao.sdk.manager.BDManager: init keeps the app id; the
// stand-in's button ads need it set first, as the SDK's do.
package com.bianxianmao.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

public class BDManager {
    private static final BDManager INSTANCE = new BDManager();

    private volatile Context appContext;
    private volatile String appId;

    public static BDManager getStance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        if (context != null && !TextUtils.isEmpty(appId)) {
            this.appContext = context.getApplicationContext();
            this.appId = appId;
        }
    }

    public boolean isInitialized() {
        return appId != null;
    }

    public String getAppId() {
        return appId;
    }

    public Context getAppContext() {
        return appContext;
    }
}
