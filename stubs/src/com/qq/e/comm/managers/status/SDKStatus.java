// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.comm.managers.status.SDKStatus: version strings.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static final String VERSION = "stand-in";

    public static String getIntegrationSDKVersion() {
        return VERSION;
    }

    public static String getSDKVersion() {
        return VERSION;
    }
}
