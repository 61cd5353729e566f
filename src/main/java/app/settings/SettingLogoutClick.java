/*
 * Debounced click handler on the settings page. It logs a click event, then opens the authority
 * management screen.
 */
package app.settings;

import android.view.View;

import com.lanrorex.manage.biz.setting.SettingActivity;

import app.ui.DebouncedClickListener;
import app.ad.listeners.ActivityNavigator;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

public class SettingLogoutClick extends DebouncedClickListener {
    public final SettingActivity activity;

    public SettingLogoutClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Event code 20000021 is shared with SettingUpdateClick, and LogConfig.value is sent as
        // the value field.
        StatsReporter.reportAct("20000021", "", LogConfig.value, "", "点击", "click");
        ActivityNavigator.openAuthorityManagement();
    }
}
