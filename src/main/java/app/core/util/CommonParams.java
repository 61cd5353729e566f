/*
 * Builds the map of device, build and account values sent with requests, and its JSON form. The
 * device id is looked up once and cached. The map is new on each call, so the timestamp and login
 * fields reflect the moment of that call.
 */
package app.core.util;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.core.AppBootstrap;

/**
 * Parameters sent with every encrypted request: device, app build and the signed-in account.
 */
public class CommonParams {
    private static String deviceId;

    /**
     * Synchronized so that concurrent first callers share one lookup; later calls return the
     * cached id.
     */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = DeviceUtils.getUniqueDeviceId();
        }
        return deviceId;
    }

    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceid", getDeviceId());
        params.put("platform", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("package", AppBootstrap.getPackageName());
        params.put("version", AppBootstrap.getVersionName());
        params.put("channel", AppBootstrap.getChannel());
        // The value is in seconds, not milliseconds: 1234567 ms gives 1234.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        AccountManager account = AccountManager.getInstance();
        // Signed out, the map has eight keys; signed in, uid and login_token make ten.
        if (account.isLoggedIn()) {
            params.put("uid", account.getUid());
            params.put("login_token", account.getLoginToken());
        }
        return params;
    }

    /**
     * The common parameters as one JSON text.
     */
    public static String toParams() {
        // Gson writes the HashMap in its iteration order, so the key order in the text is not
        // fixed.
        return GsonUtils.toJson(getParams());
    }
}
