// Stand-in for the Umeng analytics SDK's com.umeng.commonsdk.UMConfigure. There is no Umeng server here: init keeps
// the app key and channel, and MobclickAgent records the events locally (see EventStore).
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.EventStore;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean processEvent;
    private static volatile boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        EventStore.init(context, appKey, channel);
    }

    public static boolean isInit() {
        return EventStore.isInit();
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }

    public static boolean isProcessEvent() {
        return processEvent;
    }

    public static void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }
}
