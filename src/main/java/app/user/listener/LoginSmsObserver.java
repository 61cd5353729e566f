/*
 * Starts the login countdown from the code request state: idle counts as sent and starts a new
 * 60-second timer with a toast, and error restarts the timer from the server's wait only when a
 * value came back.
 */
package app.user.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.uu.R;

public class LoginSmsObserver implements Observer<SmsInfo> {

    public final LoginActivity activity;

    public LoginSmsObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SmsInfo smsInfo) {
        // 观察验证码请求结果
        if (activity.checkCodeModel.isIdle()) {
            // 启动验证码计时器
            activity.countDownTimer = activity.new LoginCountDownTimer(60000L, 1000L);
            activity.countDownTimer.start();
            ToastUtils.showShort(activity.getString(R.string.code_check_send));
        } else if (activity.checkCodeModel.isError()) {
            // 根据服务器返回的验证码间隔，重启验证码计时器
            if (smsInfo != null) {
                // 服务器返回了，则使用服务器的秒数为准
                activity.countDownTimer = activity.new LoginCountDownTimer(smsInfo.getNeed_seconds() * 1000, 1000L);
                activity.countDownTimer.start();
            }
        }
    }
}
