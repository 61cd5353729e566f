/*
 * Holds a web view and a lazily made UserModel and serves requests from the page: activity-click
 * reporting, a login-state request that waits on account events, and a title-bar request that
 * binds a third-party account. The static accessors let LoginCheckTask and UserInfoObserver reach
 * the bridge's web view and model. release drops the web view and disposes the model.
 */
package app.jsbridge.handler;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.h5.AppH5WebView;
import com.lanrorex.manage.biz.user.UserModel;

import app.account.AccountManager;
import app.hybrid.webview.ResultCallback;
import app.stats.StatsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 页面的 JavaScript 桥
 */
public class H5JsBridge {

    public AppH5WebView webView;

    /**
     * volatile so that a model created by ensureUserModel is visible to reads on other threads.
     */
    public volatile UserModel userModel;

    /**
     * Only one account observer is kept at a time; fetchLoginState replaces the previous one.
     */
    public Observer<UserAccountEvent> accountObserver;

    public H5JsBridge(AppH5WebView webView) {
        this.webView = webView;
    }


    /**
     * Makes sure the user model exists; LoginCheckTask calls this before reading the model.
     */
    public static void disposeBridge(H5JsBridge bridge) {
        bridge.ensureUserModel();
    }

    public static AppH5WebView getWebView(H5JsBridge bridge) {
        return bridge.webView;
    }

    public static UserModel getUserModel(H5JsBridge bridge) {
        return bridge.userModel;
    }

    /**
     * After this, webView is null, so fetchLoginState and LoginCheckTask, which read it, need a
     * bridge that has not been released.
     */
    public void release() {
        this.webView = null;
        if (this.userModel != null) {
            this.userModel.dispose();
        }
    }

    public void reportActivityClick(JSONObject params) {
        try {
            Log.d("zcf js log", params.toString());

            // getString throws when a key is missing, so a payload lacking any of the four keys is
            // only logged and not reported. Both name fields are sent empty.
            String actentryid= params.getString("actentryid");
            String actentryname = "";
            String actid= params.getString("actid");
            String actname= "";
            String materialid =params.getString("materialid");
            String type= params.getString("type");

            StatsReporter.reportAct(actentryid,actentryname,actid,actname,materialid,type);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    public void fetchLoginState(final JSONObject params, final ResultCallback<ApiResponse> callback) {
        // Posts the bind-phone screen to the main thread, then registers for account events here.
        ThreadUtils.runOnUiThread(new ResetSessionTask(this));
        // Removing the earlier observer means that when an event arrives, only the latest callback
        // is answered.
        if (null != this.accountObserver) {
            AccountManager.getInstance().removeObserver(this.accountObserver);
        }
        this.accountObserver = new AccountEventObserver(this, callback);
        AccountManager.getInstance().observe(this.webView.getLifeCycleOwner(), this.accountObserver);
    }

    /**
     * synchronized together with the volatile field stops two threads from each creating a model.
     */
    public final synchronized void ensureUserModel() {
        if (this.userModel == null) {
            this.userModel = new UserModel();
        }
    }



    public void showTitleBar(JSONObject params, final ResultCallback<ApiResponse> callback) {
        // params is not read; the request runs LoginCheckTask on the main thread, which answers
        // with the outcome of a third-party bind.
        ThreadUtils.runOnUiThread(new LoginCheckTask(this, callback));
    }

}
