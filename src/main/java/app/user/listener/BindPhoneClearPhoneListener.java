/*
 * Clears the bind-phone number field on click, resetting both the input text and the activity's
 * cached phone, then hides the clear icon while keeping its layout space.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.BindPhoneActivity;

public class BindPhoneClearPhoneListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneClearPhoneListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
//         清空手机号码文本输入框
        activity.phoneEt.setText("");
        activity.phone = "";
        activity.phoneDeleteIv.setVisibility(View.INVISIBLE);
    }

}
