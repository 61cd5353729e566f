/*
 * Shows the about screen: two reused item views labelled as user agreement and privacy policy, the
 * app version, and a row that fetches customer-service info and opens a QQ group. onCreate must
 * call bindViews before bindTexts and setListeners, because both read the fields bindViews fills.
 * Showing the screen and pressing back each report a stats event under the same id.
 */
package com.lanrorex.manage.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hjq.bar.TitleBar;
import com.lanrorex.manage.R;

import app.core.AppBootstrap;
import app.settings.AboutUsPolicyClick;
import app.settings.AboutUsServiceClick;
import app.settings.AboutUsTitleListener;
import app.base.BaseActivity;
import app.stats.StatsReporter;
import app.log.config.LogConfig;
import app.device.DeviceUtils2;

public class AboutUsActivity extends BaseActivity {


    public SettingModel settingModel;

    public View aboutUsContainer;
    public View clearMemoryContainer;

    public TextView versionText;
    public TextView itemDesText;
    public TextView userAgreementText;
    public TextView privacyPolicyText;

    public TitleBar titleBar;

    public RelativeLayout wechatQqLayout;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatsReporter.reportAct("20000025", "", LogConfig.value, "", "", "close");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        StatsReporter.reportAct("20000025", "", LogConfig.value, "", "", "show");
        // ViewModelProvider scoped to this activity returns the same SettingModel across
        // configuration changes.
        settingModel = new ViewModelProvider(this).get(SettingModel.class);
        bindViews();
        bindTexts();
        setListeners();
    }

    public final void bindViews() {
        aboutUsContainer = findViewById(R.id.aboutus_container);
        clearMemoryContainer = findViewById(R.id.clear_memory_container);

        // Both containers hold a view with id item_title_tv, so each is looked up inside its own
        // container; an activity-level lookup would return only the first match.
        userAgreementText = aboutUsContainer.findViewById(R.id.item_title_tv);
        privacyPolicyText = clearMemoryContainer.findViewById(R.id.item_title_tv);
        // This lookup is on the whole activity and returns the first item_des_tv in the hierarchy.
        itemDesText = findViewById(R.id.item_des_tv);
        versionText = findViewById(R.id.version_tv);
        wechatQqLayout = findViewById(R.id.wechat_qq);
        titleBar = findViewById(R.id.topbar);
    }

    public final void bindTexts() {
        userAgreementText.setText("用户协议");
        privacyPolicyText.setText("隐私政策");
        // The version_info format string is filled with the version name from AppBootstrap.
        versionText.setText(getString(R.string.version_info, AppBootstrap.getVersionName()));
    }

    public final void setListeners() {
        aboutUsContainer.setOnClickListener(new AboutUsPolicyClick(this));
        clearMemoryContainer.setOnClickListener(new AboutUsServiceClick(this));
        titleBar.setOnTitleBarListener(new AboutUsTitleListener(this));
        // Each tap shows loading, reports a click and calls getCustomerSericeInfo, which builds a
        // new LiveData per call, so each tap adds an observer bound to this activity's lifecycle.
        wechatQqLayout.setOnClickListener(v -> {
            showLoadingDefault();
            StatsReporter.reportAct("20000025", "", LogConfig.value, "", "点击", "click");
            settingModel.getCustomerSericeInfo().observe(AboutUsActivity.this, res -> {
                dismissLoading();
                // A null response, or one without data or group, only closes the loading indicator.
                if (res != null && res.getData() != null && res.getData().getQq_group() != null) {
                    DeviceUtils2.openQqScan(this, res.getData().getQq_group().getAndroid_key());
                }
            });
        });
    }


}
