/*
 * Carries one verify result onto the UI thread and acts on its code. Code 6000 stores the token on
 * the activity and starts the one-key login request; any other code closes the activity, first
 * opening the phone login screen unless the code is 6002.
 */
package app.user.listener;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

import app.ad.listeners.ActivityNavigator;

public class OneKeyResultRunnable implements Runnable {

    public final OneKeyVerifyListener listener;
    public final int code;
    public final String token;

    public OneKeyResultRunnable(OneKeyVerifyListener listener, int code, String token) {
        this.listener = listener;
        this.code = code;
        this.token = token;
    }

    @Override
    public void run() {
        if (code == 6000) {
            // 设置登录token
            listener.activity.loginToken = token;
            // 开始登陆请求
            listener.activity.requestOneKeyLogin(token);
            LogUtils.aTag("kzm", "onResult: loginSuccess");
        } else {
            if (code != 6002) {
                // 获取token异常，使用手机号登录
                ActivityNavigator.openLogin();
            }
            // 销毁页面
            listener.activity.finish();
        }
    }
}
