/*
 * Drives the bind-phone countdown from the code request state: idle counts as sent and starts a
 * fresh 60-second timer, error restarts it from the server's wait if one came back and shows a
 * failure toast, and any other state is ignored.
 */
package app.user.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.uu.R;

public class BindPhoneSmsObserver implements Observer<SmsInfo> {

    public final BindPhoneActivity activity;

    public BindPhoneSmsObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SmsInfo smsInfo) {
        // 观察验证码请求结果
        if (activity.checkCodeModel.isIdle()) {
            // 请求成功
            // 启动验证码计时器
            activity.countDownTimer = activity.new BindPhoneCountDownTimer(60000L, 1000L);
            activity.countDownTimer.start();
            ToastUtils.showShort(activity.getString(R.string.code_check_send));
        } else if (activity.checkCodeModel.isError()) {
            // 请求失败
            // 根据服务器返回的验证码间隔，重启验证码计时器
            if (smsInfo != null) {
                // 服务器返回了，则使用服务器的秒数为准
                activity.countDownTimer = activity.new BindPhoneCountDownTimer(smsInfo.getNeed_seconds() * 1000, 1000L);
                activity.countDownTimer.start();
            }
            ToastUtils.showShort(R.string.code_check_send_failed);
            activity.phoneErrorInfoTv.setVisibility(View.VISIBLE);
            activity.phoneErrorInfoTv.setText(R.string.notice_phone_empty);
        }
    }
}
