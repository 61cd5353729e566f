// Stand-in for the OneWay ad SDK's mobi.oneway.export.Ad.OnewaySdk: configure keeps the publish id; ads of the
// stand-in (placeholder ads) need it set first, as the SDK's do.
package mobi.oneway.export.Ad;

import android.content.Context;
import android.text.TextUtils;

public class OnewaySdk {
    private static volatile String publishId;
    private static volatile boolean debugMode;

    public static void configure(Context context, String publishId) {
        if (!TextUtils.isEmpty(publishId)) {
            OnewaySdk.publishId = publishId;
        }
    }

    public static boolean isConfigured() {
        return publishId != null;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static String getVersion() {
        return "stand-in";
    }
}
