/*
 * Debounced click handler on the settings page. It logs a click event and starts an update check
 * through the activity's UpdateModel.
 */
package app.settings;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanrorex.manage.biz.setting.SettingActivity;
import com.lanrorex.manage.biz.setting.UpdateModel;

import app.ui.DebouncedClickListener;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

public class SettingUpdateClick extends DebouncedClickListener {
    public final SettingActivity activity;

    public SettingUpdateClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatsReporter.reportAct("20000021", "", LogConfig.value, "", "点击", "click");
        // A ViewModelProvider scoped to the activity returns the same UpdateModel on every click,
        // so this check shares state with other users of that model in the activity.
        new ViewModelProvider(activity).get(UpdateModel.class).checkUpdateAuto(true);
    }
}
