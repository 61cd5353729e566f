/*
 * Keeps TTAdSdk initialisation to one successful run. init calls the synchronized doInit, which
 * sets sInit only after TTAdSdk.init returns and skips every later call. If that call throws,
 * sInit stays false and the next init tries again. get hands out the SDK's manager only once sInit
 * is true.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import android.content.Context;

import androidx.appcompat.widget.shadow.xmanager.ADConstants;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.core.AppBootstrap;

/**
 * 穿山甲SDK初始化，只初始化一次
 */
public class TTAdManagerHolder {

    public static boolean sInit;

    /**
     * Throws a RuntimeException when called before init.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static synchronized void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig());
            sInit = true;
        }
    }

    /**
     * The app id comes from ADConstants.CSJ_APPID, and debug output follows AppBootstrap.isDebug.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(ADConstants.CSJ_APPID)
                .appName(AppUtils.getAppName())
                .debug(AppBootstrap.isDebug())
                .build();
    }
}
