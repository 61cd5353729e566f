package app.user.listener;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

import app.ad.listeners.ActivityNavigator;

/**
 * Click callback for the one-key login screen. It opens the regular login screen, then finishes
 * the one-key login activity so that it does not stay in the back stack.
 */
public class OneKeyLoginCloseCallback implements JVerifyUIClickCallback {
    public final OneKeyLoginActivity activity;

    public OneKeyLoginCloseCallback(OneKeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(Context context, View view) {
        // The login screen is opened before finishing, so the task always has a screen to show.
        ActivityNavigator.openLogin();

        activity.finish();
    }
}
