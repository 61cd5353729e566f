/*
 * Observes the bind-phone request result; a non-null user record shows a long success toast and
 * closes the activity.
 */
package app.user.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.uu.R;

public class BindPhoneResultObserver implements Observer<UserInfoData> {

    public final BindPhoneActivity activity;

    public BindPhoneResultObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserInfoData userInfoData) {
        // 请求成功
        if (userInfoData != null) {
            // 显示绑定成功
            ToastUtils.showLong(activity.getString(R.string.notice_bind_phone_success));
            // A null value skips this whole branch, so the screen stays open and no toast is
            // shown.
            activity.finish();
        }
    }
}
