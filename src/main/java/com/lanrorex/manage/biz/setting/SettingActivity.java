/*
 * Shows the settings screen through data binding: the version text, logout and update buttons, and
 * the title bar, whose clicks go to separate listener classes that receive this activity. Showing
 * the screen and pressing back each report a stats event under the same id.
 */
package com.lanrorex.manage.biz.setting;

import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.manage.R;
import com.vector.update_app.utils.AppUpdateUtils;

import app.settings.SettingLogoutClick;
import app.settings.SettingUpdateClick;
import app.settings.SettingTitleListener;
import app.base.BaseActivity;
import app.ui.binding.SettingBinding;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

public class SettingActivity extends BaseActivity {
    public SettingBinding binding;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatsReporter.reportAct("20000021", "", LogConfig.value, "", "", "close");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout and sets it as content, so the
        // binding's views can be used on the lines that follow.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_setting);
        StatsReporter.reportAct("20000021", "", LogConfig.value, "", "", "show");
        binding.titleBar.setTitleGravity(Gravity.CENTER_VERTICAL);
        // The version name comes from AppUpdateUtils and is prefixed with the label text.
        binding.versionText.setText("版本"+ AppUpdateUtils.getVersionName(this));
        binding.logoutButton.setOnClickListener(new SettingLogoutClick(this));
        binding.updateButton.setOnClickListener(new SettingUpdateClick(this));
        binding.titleBar.setOnTitleBarListener(new SettingTitleListener(this));
    }
}
