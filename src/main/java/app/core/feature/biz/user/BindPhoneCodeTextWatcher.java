/*
 * Watches the code field of BindPhoneActivity and shows the code delete icon while it has text;
 * the submit button is enabled only while both fields hold text.
 */
package app.core.feature.biz.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanrorex.manage.biz.user.BindPhoneActivity;

/**
 * Keeps the code delete icon and the submit button in step with the code text.
 */
public class BindPhoneCodeTextWatcher implements TextWatcher {

    public final BindPhoneActivity activity;

    public BindPhoneCodeTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The length is checked without trimming, so a code of only spaces still shows the icon
        // and can enable the button.
        if (charSequence.length() > 0) {
            activity.checkCodeDeleteIv.setVisibility(View.VISIBLE);
            // The phone field is trimmed before the check, so code "1" with phone "  " keeps the
            // button off.
            activity.registerBt.setEnabled(!TextUtils.isEmpty(activity.phoneEt.getText().toString().trim()));
        } else {
            activity.checkCodeDeleteIv.setVisibility(View.GONE);
            activity.registerBt.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
