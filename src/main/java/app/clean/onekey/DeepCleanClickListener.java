/*
 * Handles taps on the deep-clean area, with debouncing from the parent class: it reports a click
 * event, then asks ActivityNavigator to show a video ad and notify.
 */
package app.clean.onekey;

import android.view.View;

import app.ui.click.DefaultDebouncingClickListener;
import app.ad.listeners.ActivityNavigator;
import app.stats.StatsReporter;

public class DeepCleanClickListener extends DefaultDebouncingClickListener {

    public final CleanFragment fragment;

    public DeepCleanClickListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View view) {
        StatsReporter.reportEntry("20000001", "深度清理", "click", false);
        ActivityNavigator.showVideoAdAndNotify();
    }
}
