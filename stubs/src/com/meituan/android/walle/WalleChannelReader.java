// Stand-in for Walle's com.meituan.android.walle.WalleChannelReader. No build here writes a channel into the APK's
// signing block, so there is none to read: the reader answers "no channel" (null) and the app uses its default.
package com.meituan.android.walle;

import android.content.Context;

import java.util.Map;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        ChannelInfo info = getChannelInfo(context);
        return info == null ? defaultChannel : info.getChannel();
    }

    public static Map<String, String> getChannelExtraInfo(Context context) {
        ChannelInfo info = getChannelInfo(context);
        return info == null ? null : info.getExtraInfo();
    }
}
