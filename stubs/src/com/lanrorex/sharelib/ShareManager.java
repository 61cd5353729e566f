// Stand-in for the share library's WeChat sign-in (the WeChat open SDK is not served): it answers an
// authorize request at once with the user of this device, as the SDK's callback would.
package com.lanrorex.sharelib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

import app.share.ShareAuthListener;

public class ShareManager {

    public static void authorize(Activity activity, TPlatform platform, ShareAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null) {
                listener.onAuthError(platform, new IllegalStateException("no activity to authorize from"));
                listener.onComplete();
                return;
            }
            String device = DeviceUtils.getAndroidID();
            String hash = EncryptUtils.encryptMD5ToString(platform.name() + ":" + device).toLowerCase();
            OAuthUserInfo info = new OAuthUserInfo();
            info.setPlatform(platform);
            info.setUserType(platform.userType);
            info.setUserId("union_" + hash.substring(0, 16));
            info.setOpenId("open_" + hash.substring(16));
            info.setNickName("WeChat user " + hash.substring(0, 4));
            info.setSex(0);
            info.setHeadImgUrl("");
            listener.onAuthSuccess(info);
            listener.onComplete();
        });
    }
}
