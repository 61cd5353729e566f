// Stand-in for the JVerification (Jiguang one-key login) SDK's cn.jiguang.verifysdk.api.JVerificationInterface.
// One-key login needs the mobile operator's gateway, which is not reachable here: pre-login and loginAuth answer
// (on the main thread, as the SDK does) with the SDK's failure codes, 7001 and 6001, so the app takes its
// phone + SMS-code login path.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JVerificationInterface {

    private static final String TAG = "JVerification";

    /** loginAuth: token got / token not got / user cancelled. */
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final int CODE_LOGIN_CANCELLED = 6002;
    /** preLogin: succeeded / failed. */
    private static final int CODE_PRELOGIN_SUCCESS = 7000;
    private static final int CODE_PRELOGIN_FAILED = 7001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile JVerifyUIConfig portraitConfig;
    private static volatile JVerifyUIConfig landscapeConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    /** Whether the current network allows one-key login: it never does here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
        // No pre-login result is ever cached by the stand-in.
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final String message = initialized ? "operator gateway not reachable" : "sdk not initialized";
        log("preLogin -> " + CODE_PRELOGIN_FAILED + " " + message);
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_PRELOGIN_FAILED, message));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait) {
        setCustomUIWithConfig(portrait, null);
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        final String message = initialized ? "fetch loginToken failed: operator gateway not reachable"
                : "fetch loginToken failed: sdk not initialized";
        log("loginAuth -> " + CODE_LOGIN_FAILED + " " + message);
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_LOGIN_FAILED, message, ""));
        }
    }

    public static void dismissLoginAuthActivity() {
        // The stand-in never opens an auth page, so there is none to close.
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d(TAG, text);
        }
    }
}
