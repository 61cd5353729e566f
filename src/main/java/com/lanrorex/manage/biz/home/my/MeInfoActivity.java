/*
 * Profile screen for the account. It reports a show event, fills the avatar, nickname, optional
 * WeChat and phone rows from AccountManager, and wires the row clicks. The WeChat and phone rows
 * start with a bind prompt and an arrow; once a value is known, it replaces the prompt and the
 * arrow is hidden. The WeChat row binds or logs in through UserModel, and the result goes to
 * MeInfoNicknameObserver. Static getters give the listener classes access to the model and
 * binding.
 */
package com.lanrorex.manage.biz.home.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.user.UserModel;

import app.account.AccountManager;
import app.my.ui.MeInfoTitleListener;
import app.my.ui.MeInfoLogoutClickListener;
import app.my.ui.MeInfoNicknameObserver;
import app.ad.listeners.ActivityNavigator;
import app.base.BaseActivity;
import app.ui.binding.ActivityMeInfoBinding;
import app.dialog.MessageDialogBuilder;
import app.stats.StatsReporter;
import app.core.share.platform.ThirdPartyPlatform;
import app.log.config.LogConfig;

public class MeInfoActivity extends BaseActivity {
    public ActivityMeInfoBinding binding;
    public UserModel userModel;
    public MessageDialogBuilder profileView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userModel = new ViewModelProvider(this).get(UserModel.class);

        // 加载布局文件
        binding = DataBindingUtil.setContentView(this, R.layout.activity_me_info);

        StatsReporter.reportAct("20000019", "", LogConfig.value, "", "", "show");

        // 头像
        binding.headItem.setTitle(getString(R.string.str_head)).setHeadImage(R.drawable.icon_my_logined_photo).setOnClickListener(v -> {
            // 头像点击无操作
        });

        // 昵称
        binding.nicknameItem.setTitle(getString(R.string.str_nc)).setArrowVisible(true).setDividerVisible(true);
        // The boolean resource decides whether the WeChat row shows at all. When it is hidden, its
        // value is still set below if platform info 2 exists, but the row stays gone.
        if (getResources().getBoolean(R.bool.is_other_login)) {
            binding.wechatItem.setTitle(getString(R.string.str_wxh)).setValue(getString(R.string.str_tobinding)).setArrowVisible(true).setDividerVisible(true);
        } else {
            binding.wechatItem.setVisibility(View.GONE);
        }

        // 手机号
        binding.phoneItem.setTitle(getString(R.string.str_phone_number)).setValue(getString(R.string.str_tobinding)).setArrowVisible(true).setDividerVisible(true);

        // 点击返回键
        binding.titleBar.setOnTitleBarListener(new MeInfoTitleListener(this));

        AccountInfo.PlatformInfoBean platformInfo = AccountManager.getInstance().getPlatformInfo(2);
        if (platformInfo != null) {
            binding.wechatItem.setValue(platformInfo.getNickname()).setArrowVisible(false);
        }

        // Account info is null-checked separately from isLoggedIn. An empty mobile or nickname
        // keeps that row's default text and arrow.
        if (AccountManager.getInstance().getAccountInfo() != null) {
            String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                binding.phoneItem.setValue(mobile).setArrowVisible(false);
            }
            String nickName = AccountManager.getInstance().getAccountInfo().getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                binding.nicknameItem.setValue(nickName).setArrowVisible(false);
            }
        }
        // The avatar is loaded only when logged in, and Glide shows the default photo as a
        // placeholder while it loads.
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            Glide.with(MeInfoActivity.this).load(accountInfo.getAvatar()).placeholder(R.drawable.icon_my_logined_photo).into(binding.headItem.getHeadImageView());
        }

        setupClickListeners();
    }

    public final void setupClickListeners() {
        // 绑定手机号，未登录时去登录
        binding.phoneItem.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedIn()) {
                // A logged-in user who already has a mobile gets no action, and the screen stays
                // open. Every other path opens another screen and then finishes this one.
                if (!ObjectUtils.isEmpty(AccountManager.getInstance().getAccountInfo().getMobile())) {
                    return;
                } else {
                    StatsReporter.reportAct("20000019", "", LogConfig.value, "", "点击", "click");
                    ActivityNavigator.openBindPhone();
                }
            } else {
                ActivityNavigator.openOneKeyLogin();
            }
            finish();
        });

        binding.wechatItem.setOnClickListener(v -> {
            loadThirdPartyLogin();
        });

        binding.logoutButton.setOnClickListener(new MeInfoLogoutClickListener(this));
    }

    public final void loadThirdPartyLogin() {
        StatsReporter.reportAct("20000019", "", LogConfig.value, "", "点击", "click");
        AccountInfo.PlatformInfoBean platformInfo = AccountManager.getInstance().getPlatformInfo(2);
        MeInfoNicknameObserver observer = new MeInfoNicknameObserver(this);
        // When logged in, this binds the default third-party platform unless platform 2 is already
        // bound. When logged out, it logs in through that platform instead. The same observer
        // handles both results.
        if (AccountManager.getInstance().isLoggedIn()) {
            // 判断是否已绑定该平台
            if (platformInfo != null) {
                // 已绑定，直接返回
                return;
            }
            userModel.bindThird(ThirdPartyPlatform.defaultPlatform).observe(this, observer);
        } else {
            userModel.thirdLogin(ThirdPartyPlatform.defaultPlatform).observe(this, observer);
        }
    }

    public static UserModel getUserModel(MeInfoActivity target) {
        return target.userModel;
    }

    public static ActivityMeInfoBinding getBinding(MeInfoActivity target) {
        return target.binding;
    }
}
