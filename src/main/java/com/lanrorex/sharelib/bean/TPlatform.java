package com.lanrorex.sharelib.bean;

/**
 * Third-party platforms the share library signs in with; userType is the account type the server
 * knows the platform by.
 */
public enum TPlatform {
    WECHAT(2);

    public final int userType;

    TPlatform(int userType) {
        this.userType = userType;
    }
}
