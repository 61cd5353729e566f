// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.comm.managers.GDTADManager: initWith keeps the app id.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private volatile Context appContext;
    private volatile String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the SDK's initWith, which starts the SDK, this only stores context and id.
     */
    public synchronized boolean initWith(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        this.appContext = context.getApplicationContext();
        this.appId = appId;
        return true;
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
