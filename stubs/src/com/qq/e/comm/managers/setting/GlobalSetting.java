// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.comm.managers.setting.GlobalSetting: global switches.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static volatile int channel;
    private static volatile boolean enableMediationTool;

    public static void setChannel(int value) {
        channel = value;
    }

    public static int getChannel() {
        return channel;
    }

    public static void setEnableMediationTool(boolean enable) {
        enableMediationTool = enable;
    }

    public static boolean isEnableMediationTool() {
        return enableMediationTool;
    }
}
