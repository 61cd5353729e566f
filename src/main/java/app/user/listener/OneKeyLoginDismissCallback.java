package app.user.listener;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

/**
 * Click callback for the one-key login screen. It keeps the activity it is given, but a click on
 * its view does nothing.
 */
public class OneKeyLoginDismissCallback implements JVerifyUIClickCallback {
    public final OneKeyLoginActivity activity;

    public OneKeyLoginDismissCallback(OneKeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(Context context, View view) {
    }
}
