package app.core.util;

import app.core.AppBootstrap;

/**
 * Tells which store channel this build was packed for, by the Walle channel name.
 */
public class ChannelChecker {

    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_YINGYONGBAO = "yingyongbao";
    public static final String CHANNEL_ALIFENFA = "alifenfa";

    public static boolean isHuawei() {
        return CHANNEL_HUAWEI.equalsIgnoreCase(AppBootstrap.getChannel());
    }

    public static boolean isYingyongbao() {
        return CHANNEL_YINGYONGBAO.equalsIgnoreCase(AppBootstrap.getChannel());
    }

    public static boolean isAlifenfa() {
        return CHANNEL_ALIFENFA.equalsIgnoreCase(AppBootstrap.getChannel());
    }
}
