/*
 * Handles a debounced click on the about page. It logs a click event, then opens the user
 * agreement screen; the debouncing comes from DebouncedClickListener.
 */
package app.settings;

import android.view.View;

import com.lanrorex.manage.biz.setting.AboutUsActivity;

import app.ui.DebouncedClickListener;
import app.ad.listeners.ActivityNavigator;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

public class AboutUsPolicyClick extends DebouncedClickListener {
    public final AboutUsActivity activity;

    public AboutUsPolicyClick(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The event is sent before navigation, with code 20000025 and the value held in
        // LogConfig.value.
        StatsReporter.reportAct("20000025", "", LogConfig.value, "", "点击", "click");
        ActivityNavigator.openUserAgreement();
    }
}
