/*
 * Keeps the login number field's clear icon and the submit button in step with input: the button
 * is enabled only while both fields hold text, and an empty number removes the icon from layout.
 */
package app.user.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanrorex.manage.biz.user.LoginActivity;

public class LoginPhoneTextWatcher implements TextWatcher {

    public final LoginActivity activity;

    public LoginPhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > 0) {
            activity.phoneDeleteIv.setVisibility(View.VISIBLE);
            // The other field is read trimmed while this one is not, so a number of one space with
            // a filled code enables the button.
            activity.registerBt.setEnabled(!TextUtils.isEmpty(activity.codeEt.getText().toString().trim()));
        } else {
            activity.phoneDeleteIv.setVisibility(View.GONE);
            activity.registerBt.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
