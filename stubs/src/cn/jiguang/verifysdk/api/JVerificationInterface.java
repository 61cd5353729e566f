// Stand-in for the JVerification (Jiguang one-key login) SDK's cn.jiguang.verifysdk.api.JVerificationInterface.
// Stand-in for JVerification (one-key login). The mobile operator's gateway, which vouches for the SIM's number, is
// stood in by the device's own line number (TelephonyManager): with a number, pre-login and loginAuth answer (on the
// main thread, as the SDK does) 7000 and 6000 with a login token that carries that number, which the backend
// replacement turns back into the account's phone number; without one (no SIM, no permission), 7001 and 6001, so
// the app takes its phone + SMS-code login path.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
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

    /** Whether one-key login can work: the device has a line number for the gateway stand-in to vouch for. */
    public static boolean checkVerifyEnable(Context context) {
        return !lineNumber(context).isEmpty();
    }

    public static void clearPreLoginCache() {
        // No pre-login result is ever cached by the stand-in.
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final boolean ok = initialized && !lineNumber(context).isEmpty();
        final String message = ok ? "prelogin success" : initialized ? "operator gateway not reachable" : "sdk not initialized";
        log("preLogin -> " + (ok ? CODE_PRELOGIN_SUCCESS : CODE_PRELOGIN_FAILED) + " " + message);
        if (listener != null) {
            MAIN.post(() -> listener.onResult(ok ? CODE_PRELOGIN_SUCCESS : CODE_PRELOGIN_FAILED, message));
        }
    }

    /** The SIM's line number, or "" where there is none or it may not be read. */
    private static String lineNumber(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony == null ? null : telephony.getLine1Number();
            return number == null ? "" : number.replaceAll("\\D", "");
        } catch (SecurityException e) {
            return "";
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
        String number = initialized ? lineNumber(context) : "";
        if (!number.isEmpty()) {
            final String token = "jv" + Long.toHexString(System.currentTimeMillis()) + "-" + number;
            log("loginAuth -> " + CODE_LOGIN_SUCCESS);
            if (listener != null) {
                MAIN.post(() -> listener.onResult(CODE_LOGIN_SUCCESS, token, "CM"));
            }
            return;
        }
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
