/*
 * Completes a login-state request from the web page. When an account event of type 1 or 6 arrives
 * while logged in, it answers the callback with an ApiResponse whose code is 0.
 */
package app.jsbridge.handler;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.api.ApiResponse;

import app.account.AccountManager;
import app.hybrid.webview.ResultCallback;

public class AccountEventObserver implements Observer<UserAccountEvent> {

    public final ResultCallback callback;
    public final H5JsBridge bridge;

    public AccountEventObserver(H5JsBridge bridge, ResultCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onChanged(UserAccountEvent userAccountEvent) {
        // Other event types, or any event while logged out, leave the callback unanswered, and the
        // observer keeps waiting.
        if (AccountManager.getInstance().isLoggedIn()
                && (userAccountEvent.eventType == 1 || userAccountEvent.eventType == 6)) {
            ApiResponse data = new ApiResponse();
            data.setCode(0);
            this.callback.onResult(data);
        }
    }
}
