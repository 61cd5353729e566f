// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.network.HostUtils: resolves the sign-in
// host, and turns an IPv4 address into the int that ConnectivityManager.requestRouteToHost takes.
package com.unicom.xiaowo.login.network;

import android.net.Uri;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;

public class HostUtils {

    /** The IPv4 address of a host name or URL, or null when it does not resolve. */
    public static String resolveIp(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String name = host.contains("://") ? Uri.parse(host).getHost() : host;
        try {
            for (InetAddress address : InetAddress.getAllByName(name)) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * "a.b.c.d" as the int requestRouteToHost takes (first byte lowest, e.g. 1.2.3.4 -> 0x04030201); -1 when the
     * text is not an IPv4 address.
     */
    public static int ipToInt(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return -1;
        }
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return -1;
        }
        int result = 0;
        try {
            for (int i = 0; i < 4; i++) {
                int part = Integer.parseInt(parts[i]);
                if (part < 0 || part > 255) {
                    return -1;
                }
                result |= part << (8 * i);
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return result;
    }
}
