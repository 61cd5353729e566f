/*
 * Debounced click handler for the deep-clean button on PhoneAcceleraComActivity. Each click that
 * reaches onDebouncingClick is first reported under the activity's pageName and then calls
 * ActivityNavigator.showVideoAdAndNotify.
 */
package app.acceleration.listener;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.acceler.PhoneAcceleraComActivity;

import app.ad.listeners.ActivityNavigator;
import app.stats.StatsReporter;
import app.ui.click.DefaultDebouncingClickListener;

/**
 * 深度清理点击监听器
 * 
 * 功能：处理深度清理按钮点击事件
 */
public class DeepCleanClickListener extends DefaultDebouncingClickListener {

    public final PhoneAcceleraComActivity activity;

    public DeepCleanClickListener(PhoneAcceleraComActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The report runs before the ad call, so the click is recorded whatever the ad call then
        // does.
        StatsReporter.reportEntry(activity.pageName, "深度清理", "click", false);
        ActivityNavigator.showVideoAdAndNotify();
    }
}
