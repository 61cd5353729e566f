/*
 * On the main thread, makes sure the bridge has a user model, starts a third-party bind through
 * it, and watches the returned LiveData with a UserInfoObserver that answers the page's callback.
 */
package app.jsbridge.handler;

import androidx.lifecycle.LiveData;

import com.lanrorex.basebiz.account.bean.UserInfoData;

import app.hybrid.webview.ResultCallback;
import app.core.share.platform.ThirdPartyPlatform;

public class LoginCheckTask implements Runnable {
    public final ResultCallback callback;
    public final H5JsBridge bridge;

    public LoginCheckTask(H5JsBridge bridge, ResultCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void run() {
        H5JsBridge.disposeBridge(bridge);
        LiveData<UserInfoData> userInfo = H5JsBridge.getUserModel(bridge).bindThird(ThirdPartyPlatform.INSTANCE);
        // Uses the web view's lifecycle owner, so the bridge must not have been released yet.
        userInfo.observe(H5JsBridge.getWebView(bridge).getLifeCycleOwner(), new UserInfoObserver(this));
    }
}
