package app.core.share.platform;

import com.lanrorex.sharelib.bean.TPlatform;

/**
 * The third-party platform the app signs in with; WeChat is the only one.
 */
public enum ThirdPartyPlatform {
    WECHAT(TPlatform.WECHAT);

    public static final ThirdPartyPlatform INSTANCE = WECHAT;
    public static final ThirdPartyPlatform defaultPlatform = WECHAT;

    public final TPlatform platform;

    ThirdPartyPlatform(TPlatform platform) {
        this.platform = platform;
    }
}
