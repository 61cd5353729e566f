/*
 * Screen where the user enters a phone number and an SMS code to bind a phone. onCreate inflates
 * the layout and fetches CheckCodeModel, then runs initViews, initViewModel and bindListeners in
 * that order. Each watcher, click listener and observer is constructed with this activity.
 * requestCheckCode and requestBindPhone send whatever the phone and code fields hold when they are
 * called, and observe the returned LiveData with this activity as lifecycle owner.
 * BindPhoneCountDownTimer updates the get-code button while a resend is pending.
 */
package com.lanrorex.manage.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.hjq.bar.TitleBar;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.setting.CheckCodeModel;

import app.base.BaseActivity;
import app.user.listener.BindPhoneClearCodeListener;
import app.user.listener.BindPhoneClearPhoneListener;
import app.core.feature.biz.user.BindPhoneCodeTextWatcher;
import app.core.feature.biz.user.BindPhonePhoneTextWatcher;
import app.user.listener.BindPhoneResultObserver;
import app.user.listener.BindPhoneSendCodeListener;
import app.user.listener.BindPhoneSmsObserver;
import app.user.listener.BindPhoneSubmitListener;
import app.user.listener.BindPhoneTitleListener;

public class BindPhoneActivity extends BaseActivity {

    public UserModel userModel;
    public TitleBar titleBar;
    public TextView registerBt;
    public ImageView phoneDeleteIv;
    public ImageView checkCodeDeleteIv;
    public EditText phoneEt;
    public EditText codeEt;
    public TextView getCodeTv;
    public TextView phoneErrorInfoTv;
    public TextView checkCodeErrorInfoTv;

    public CheckCodeModel checkCodeModel;
    public BindPhoneCountDownTimer countDownTimer;

    public String phone;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
        // initViews must run before bindListeners, which dereferences every view field; swapping
        // the two would throw a NullPointerException.
        initViews();
        initViewModel();
        bindListeners();
    }

    public final void requestCheckCode() {
        // The "bind" purpose tag goes with the phone, and LoginActivity sends "login" instead.
        // Because the activity is the lifecycle owner, BindPhoneSmsObserver stops receiving
        // updates once the activity is destroyed.
        checkCodeModel.sendCheckCode(phone,
                "bind"
        ).observe(this, new BindPhoneSmsObserver(this));
    }

    public final void requestBindPhone() {
        // userModel is set in initViewModel during onCreate and must be non-null before a submit
        // click reaches this call.
        userModel
                .bindPhone(phone, code)
                .observe(this, new BindPhoneResultObserver(this));
    }

    public final void initViewModel() {
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    public final void bindListeners() {
        // Restricts the phone field to a numeric keyboard.
        phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEt.addTextChangedListener(new BindPhonePhoneTextWatcher(this));
        codeEt.addTextChangedListener(new BindPhoneCodeTextWatcher(this));

        phoneDeleteIv.setOnClickListener(new BindPhoneClearPhoneListener(this));
        checkCodeDeleteIv.setOnClickListener(new BindPhoneClearCodeListener(this));

        registerBt.setOnClickListener(new BindPhoneSubmitListener(this));
        titleBar.setOnTitleBarListener(new BindPhoneTitleListener(this));
        getCodeTv.setOnClickListener(new BindPhoneSendCodeListener(this));
    }

    /**
     * Inner class so it can reach getCodeTv directly. Nothing in this file starts it, and the
     * countDownTimer field holds the running instance.
     */
    public class BindPhoneCountDownTimer extends CountDownTimer {


        public BindPhoneCountDownTimer(long millisInFuture, long countDownInterval) {
            //millisInFuture总时长,countDownInterval时间间隔(参数都是毫秒)
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束
            // Restores the label, clickability and colour so a new code can be requested.
            getCodeTv.setText("获取验证码");
            getCodeTv.setClickable(true);
            getCodeTv.setTextColor(Color.parseColor("#4FA6F8"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Disables the button during the wait. The label shows whole seconds by integer
            // division, so 59400 ms remaining shows (59).
            getCodeTv.setTextColor(Color.parseColor("#B6B6D8"));
            getCodeTv.setClickable(false);
            getCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }
    }

    public final void initViews() {
        titleBar = findViewById(R.id.topbar);
        registerBt = findViewById(R.id.register_bt);
        phoneDeleteIv = findViewById(R.id.phone_delete_iv);
        checkCodeDeleteIv = findViewById(R.id.checkcode_delete_iv);
        phoneEt = findViewById(R.id.phone_Et);
        codeEt = findViewById(R.id.code_Et);
        getCodeTv = findViewById(R.id.get_code_tv);
        phoneErrorInfoTv = findViewById(R.id.phone_error_info_tv);
        checkCodeErrorInfoTv = findViewById(R.id.checkcode_error_info_tv);
        getWindow().setNavigationBarColor(ColorUtils.getColor(R.color.white));
    }
}
