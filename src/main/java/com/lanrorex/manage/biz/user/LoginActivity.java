/*
 * Login screen offering phone-plus-SMS-code login and a third-party login, both gated on a privacy
 * checkbox. onCreate reports a show event, then runs initViews, initViewModels and bindListeners
 * in that order, because the listeners need the views. bindListeners builds the agreement sentence
 * with two clickable spans and attaches watchers and click listeners, each constructed with this
 * activity. The request methods send the current phone and code fields and observe results with
 * this activity as owner. LoginCountDownTimer drives the get-code button during the resend wait.
 */
package com.lanrorex.manage.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.setting.CheckCodeModel;

import app.ui.timer.span.SpannableBuilder;
import app.base.BaseActivity;
import app.user.listener.LoginAgreementClickListener;
import app.user.listener.LoginCheckedChangeListener;
import app.user.listener.LoginClearCodeListener;
import app.user.listener.LoginClearPhoneListener;
import app.user.listener.LoginCodeTextWatcher;
import app.user.listener.LoginFinishObserver;
import app.user.listener.LoginPhoneSubmitListener;
import app.user.listener.LoginPhoneTextWatcher;
import app.user.listener.LoginPrivacyClickListener;
import app.user.listener.LoginQuickClickListener;
import app.user.listener.LoginSmsObserver;
import app.user.listener.LoginStateObserver;
import app.user.listener.LoginSubmitListener;
import app.user.listener.LoginTitleListener;
import app.log.config.LogConfig;
import app.stats.StatsReporter;
import app.core.share.platform.ThirdPartyPlatform;

public class LoginActivity extends BaseActivity {

    public TextView desPrivateInfoTv;
    public TitleBar titleBar;
    public CheckBox privacyCheckBox;
    public EditText phoneEt;
    public EditText codeEt;
    public ImageView phoneDeleteIv;
    public ImageView checkCodeDeleteIv;
    public TextView registerBt;
    public ImageView loginWechatIv;
    public TextView getCodeTv;
    public TextView phoneErrorInfoTv;
    public TextView checkCodeErrorInfoTv;
    public TextView desLoginWechatTv;

    public String phone;
    public String code;


    public UserModel userModel;
    public CheckCodeModel checkCodeModel;
    public CharSequence agreementText;

    public LoginCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Uses the same event id and arguments as onBackPressed except the last one, "show" here
        // and "close" there. The two login requests pass a method label and "click".
        StatsReporter.reportAct("20000020", "", LogConfig.value, "", "", "show");
        initViews();
        initViewModels();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reported after super.onBackPressed(). The close event fires only on a back press, not
        // when the screen is left another way.
        StatsReporter.reportAct("20000020", "", LogConfig.value, "", "", "close");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void initViewModels() {
        userModel = new ViewModelProvider(this).get(UserModel.class);
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
    }

    public final void bindListeners() {
        // Assembles a leading phrase, the user-agreement string resource, a joining word and the
        // privacy-policy title. Colour and click-span calls follow each of the two linked pieces,
        // and build() produces the CharSequence shown below.
        SpannableBuilder spannableBuilder = SpannableBuilder.of("登录即表示已同意");
        spannableBuilder.appendText(StringUtils.getString(R.string.login_hint_uesr_agreement));
        spannableBuilder.setForegroundColor(-11513776);
        spannableBuilder.setBackgroundColor(Color.WHITE);
        spannableBuilder.addSpan(new LoginPrivacyClickListener(this));
        spannableBuilder.appendText("及");
        spannableBuilder.appendText("《隐私政策》");
        spannableBuilder.setForegroundColor(-11513776);
        spannableBuilder.setBackgroundColor(Color.WHITE);
        spannableBuilder.addSpan(new LoginAgreementClickListener(this));
        agreementText = spannableBuilder.build();
        // Clickable spans only respond to taps when the TextView has LinkMovementMethod. Without
        // it the links would render but do nothing.
        desPrivateInfoTv.setMovementMethod(LinkMovementMethod.getInstance());
        desPrivateInfoTv.setText(agreementText);
        privacyCheckBox.setOnCheckedChangeListener(new LoginCheckedChangeListener(this));

        // Restricts the phone field to a numeric keyboard.
        phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEt.addTextChangedListener(new LoginPhoneTextWatcher(this));
        codeEt.addTextChangedListener(new LoginCodeTextWatcher(this));

        phoneDeleteIv.setOnClickListener(new LoginClearPhoneListener(this));
        checkCodeDeleteIv.setOnClickListener(new LoginClearCodeListener(this));
        // registerBt submits the phone login through LoginSubmitListener, while getCodeTv below
        // goes to LoginPhoneSubmitListener.
        registerBt.setOnClickListener(new LoginSubmitListener(this));

        titleBar.setOnTitleBarListener(new LoginTitleListener(this));
        loginWechatIv.setOnClickListener(new LoginQuickClickListener(this));
        getCodeTv.setOnClickListener(new LoginPhoneSubmitListener(this));
    }

    public final void initViews() {
        titleBar = findViewById(R.id.topbar);
        desPrivateInfoTv = findViewById(R.id.des_private_info_tv);
        privacyCheckBox = findViewById(R.id.check_private_cb);
        phoneDeleteIv = findViewById(R.id.phone_delete_iv);
        checkCodeDeleteIv = findViewById(R.id.checkcode_delete_iv);
        phoneEt = findViewById(R.id.phone_Et);
        codeEt = findViewById(R.id.code_Et);
        registerBt = findViewById(R.id.register_bt);
        loginWechatIv = findViewById(R.id.login_wechat_iv);
        getCodeTv = findViewById(R.id.get_code_tv);
        phoneErrorInfoTv = findViewById(R.id.phone_error_info_tv);
        checkCodeErrorInfoTv = findViewById(R.id.checkcode_error_info_tv);
        desLoginWechatTv = findViewById(R.id.des_login_wechat_tv);
        // The is_other_login boolean resource decides whether third-party login is offered. When
        // it is false, both the icon and its caption are set to GONE, so they take no layout
        // space.
        boolean otherLogin = getResources().getBoolean(R.bool.is_other_login);
        if(!otherLogin){
            loginWechatIv.setVisibility(View.GONE);
            desLoginWechatTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a long toast and returns false when the box is unchecked. Both login requests return
     * early on false, so no login request is sent.
     */
    public final boolean isPrivacyChecked() {
        if (!privacyCheckBox.isChecked()) {
            ToastUtils.showLong(R.string.need_agree_privacy_tip);
            return false;
        }
        return true;
    }

    public final void requestCheckCode() {
        // Same flow as in BindPhoneActivity, but with the "login" purpose tag and
        // LoginSmsObserver.
        checkCodeModel.sendCheckCode(phone,
                "login"
        ).observe(this, new LoginSmsObserver(this));
    }

    /**
     * 手机号登录
     */
    public final void requestPhoneLogin() {
        // Reported before the privacy check, so the click is logged even when the login is then
        // blocked.
        StatsReporter.reportAct("20000020", "", LogConfig.value, "", "手机号", "click");
        if (!isPrivacyChecked()) {
            return;
        }
        userModel
                .phoneLogin(phone, code, 0)
                .observe(this, new LoginFinishObserver(this));
    }

    /**
     * 微信登录
     */
    public final void requestWechatLogin() {
        StatsReporter.reportAct("20000020", "", LogConfig.value, "", "微信", "click");

        if (!isPrivacyChecked()) {
            return;
        }
        // Observed by LoginStateObserver, whereas phone login uses LoginFinishObserver.
        userModel
                .thirdLogin(ThirdPartyPlatform.WECHAT)
                .observe(this, new LoginStateObserver(this));
    }

    public class LoginCountDownTimer extends CountDownTimer {


        public LoginCountDownTimer(long millisInFuture, long countDownInterval) {
            //millisInFuture总时长,countDownInterval时间间隔(参数都是毫秒)
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束
            // Resets the text from a string resource, where BindPhoneActivity uses a literal, and
            // makes the button clickable again.
            getCodeTv.setText(R.string.get_sms_code);
            getCodeTv.setClickable(true);
            getCodeTv.setTextColor(Color.parseColor("#4FA6F8"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Disables the button and shows whole seconds left: 12999 ms remaining displays (12).
            getCodeTv.setTextColor(Color.parseColor("#B6B6D8"));
            getCodeTv.setClickable(false);
            getCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }
    }
}
