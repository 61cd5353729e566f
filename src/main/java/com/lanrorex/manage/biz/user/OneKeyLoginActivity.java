/*
 * Hosts one-key phone-number login through the JVerification SDK. onCreate sets a container layout
 * and calls initScreenSize, which records the shorter screen side. It then runs setupLoginAuth,
 * which registers two custom authorization-page UI configs and starts loginAuth, and only
 * afterwards fetches UserModel. requestOneKeyLogin sends a given token with
 * CommonParams.toParams() to UserModel.oneKeyLogin. Its observer, like the SDK callbacks and the
 * custom-view click listeners, is constructed with this activity.
 */
package com.lanrorex.manage.biz.user;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.lanrorex.manage.R;

import app.core.util.CommonParams;
import app.base.BaseActivity;
import app.user.listener.OneKeyLoginCloseCallback;
import app.user.listener.OneKeyLoginDismissCallback;
import app.user.listener.OneKeyLoginFirstClickListener;
import app.user.listener.OneKeyLoginObserver;
import app.user.listener.OneKeyLoginSecondClickListener;
import app.user.listener.OneKeyLoginThirdClickListener;
import app.user.listener.OneKeyLoginUiCallback;
import app.user.listener.OneKeyVerifyListener;
import app.ad.domains.UrlConfig;

public class OneKeyLoginActivity extends BaseActivity {

    public UserModel userModel;
    public String loginToken;
    public int screenMinSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        initScreenSize();
    }

    public final void requestOneKeyLogin(String loginToken) {
        // Depends on userModel, which initScreenSize assigns only after loginAuth has been
        // started.
        userModel
                .oneKeyLogin(loginToken, CommonParams.toParams(), "0")
                .observe(this, new OneKeyLoginObserver(this));
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 3, 15 dp gives 15*3+0.5 =
     * 45.5, which the cast truncates to 45. If reading the density throws, the dp value is
     * returned unconverted.
     */
    public final int dpToPx(Context context, float dipValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dipValue;
        }
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Registered as the second config in setupLoginAuth. It hides the status bar and stacks
     * elements by increasing Y offset: logo 20, number 110, slogan 145 and login button 175.
     */
    public final JVerifyUIConfig buildPhoneLoginUiConfig() {
        JVerifyUIConfig.Builder buildPhone = new JVerifyUIConfig.Builder();
        buildPhone.setStatusBarHidden(true);
        buildPhone.setSloganTextColor(0xFFD0D0D9);
        buildPhone.setSloganOffsetY(145);
        buildPhone.setLogoOffsetY(20);
        buildPhone.setNumFieldOffsetY(110);
        buildPhone.setPrivacyState(true);
        buildPhone.setLogoImgPath("ic_icon");
        buildPhone.setNavTransparent(true);
        buildPhone.setNavReturnImgPath("btn_back");
        buildPhone.setCheckedImgPath("cb_chosen");
        buildPhone.setUncheckedImgPath("cb_unchosen");
        buildPhone.setNumberColor(0xFF222328);
        buildPhone.setLogBtnImgPath("selector_btn_normal");
        buildPhone.setLogBtnTextColor(0xFFFFFFFF);
        buildPhone.setLogBtnText("一键登录");
        buildPhone.setLogBtnOffsetY(175);
        buildPhone.setLogBtnWidth(300);
        buildPhone.setLogBtnHeight(45);

        buildPhone.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        buildPhone.setAppPrivacyOne("《趣养成用户协议》", UrlConfig.policyPageUrl);
        // The privacy checkbox is hidden while setPrivacyState(true) is set, so the user never
        // ticks it on this page.
        buildPhone.setPrivacyCheckboxHidden(true);
        buildPhone.setPrivacyTextCenterGravity(true);
        buildPhone.setPrivacyTextSize(12);
        buildPhone.setPrivacyOffsetY(18);

        RelativeLayout.LayoutParams textViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15 dp top and right margins go through dpToPx. In addRule, -1 is RelativeLayout.TRUE,
        // which pins the label to the parent's top-right corner.
        textViewParam.setMargins(0, dpToPx(this, 15), dpToPx(this, 15), 0);
        textViewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        textViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

        TextView smsTestview = new TextView(this);
        smsTestview.setText("手机号码登录");
        smsTestview.setLayoutParams(textViewParam);
        // Added as a navigation-bar control, and OneKeyLoginUiCallback is the callback passed with
        // it.
        buildPhone.addNavControlView(smsTestview, new OneKeyLoginUiCallback(this));

        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row sits 235 dp below the top and is centred horizontally. LTR direction keeps the
        // three icons in the same order under right-to-left locales.
        layoutParam.setMargins(0, dpToPx(this, 235), 0, 0);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParam.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(layoutParam);

        ImageView imageView1 = new ImageView(this);
        ImageView imageView2 = new ImageView(this);
        ImageView imageView3 = new ImageView(this);

        imageView1.setOnClickListener(new OneKeyLoginFirstClickListener(this));
        imageView2.setOnClickListener(new OneKeyLoginSecondClickListener(this));
        imageView3.setOnClickListener(new OneKeyLoginThirdClickListener(this));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These 25 margins are raw pixels, unlike the dpToPx margins above, so the icon spacing
        // shrinks on denser screens.
        params.setMargins(25, 0, 25, 0);

        linearLayout.addView(imageView1, params);
        linearLayout.addView(imageView2, params);
        linearLayout.addView(imageView3, params);
        // Passes false for the flag where the SMS config passes true for its own custom view.
        buildPhone.addCustomView(linearLayout, false, new OneKeyLoginDismissCallback(this));
        return buildPhone.build();
    }

    /**
     * Registered as the first config in setupLoginAuth. It keeps the status bar, empties the nav
     * text, sets no checked image and places elements lower: logo 103, number 190 and button 255.
     */
    public final JVerifyUIConfig buildSmsLoginUiConfig() {
        JVerifyUIConfig.Builder buildSms = new JVerifyUIConfig.Builder();
        buildSms.setSloganTextColor(0xFFD0D0D9);
        buildSms.setLogoOffsetY(103);
        buildSms.setNumFieldOffsetY(190);
        buildSms.setPrivacyState(true);
        buildSms.setLogoImgPath("ic_icon");
        buildSms.setNavReturnBtnWidth(20);
        buildSms.setNavReturnBtnHeight(20);
        buildSms.setNavTransparent(true);
        buildSms.setNavText("");
        buildSms.setNavReturnImgPath("btn_back");
        buildSms.setCheckedImgPath(null);
        buildSms.setNumberColor(0xFF222328); //号码栏字体颜色（授权页）
        buildSms.setLogBtnImgPath("selector_btn_normal");
        buildSms.setLogBtnTextColor(0xFFFFFFFF);
        buildSms.setLogBtnText("一键登录");
        buildSms.setLogBtnOffsetY(255);
        buildSms.setLogBtnWidth(300);
        buildSms.setLogBtnHeight(45);

        buildSms.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        buildSms.setAppPrivacyOne("《趣养成用户协议》", UrlConfig.policyPageUrl);
        buildSms.setPrivacyCheckboxHidden(true);
        buildSms.setPrivacyTextCenterGravity(true);
        buildSms.setPrivacyTextSize(12);

        RelativeLayout.LayoutParams textViewParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 330 dp top margin places this label below the login button, horizontally centred.
        textViewParam.setMargins(0, dpToPx(this, 330), 0, 0);
        textViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        textViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        TextView smsTestview = new TextView(this);
        smsTestview.setText("短信验证码登录");
        smsTestview.setLayoutParams(textViewParam);
        buildSms.addCustomView(smsTestview, true, new OneKeyLoginCloseCallback(this));
        return buildSms.build();
    }

    /**
     * Keeps the shorter side in either orientation, so 1080x2340 and 2340x1080 both give 1080.
     */
    public void initScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        if (width > height) {
            screenMinSize = height;
        } else {
            screenMinSize = width;
        }
        setupLoginAuth();
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    public final void setupLoginAuth() {
        // Both configs must be registered before loginAuth opens the authorization page.
        // OneKeyVerifyListener then receives the verification outcome.
        JVerificationInterface.setCustomUIWithConfig(
                buildSmsLoginUiConfig(),
                buildPhoneLoginUiConfig()
        );
        JVerificationInterface.loginAuth(this, new OneKeyVerifyListener(this));
    }
}
