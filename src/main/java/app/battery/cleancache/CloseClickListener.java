/*
 * On a debounced tap, reports a close event and finishes the cache detail activity, leaving
 * without starting the cleaning animation or the ad.
 */
package app.battery.cleancache;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;

import app.ui.DebouncedClickListener;
import app.stats.StatsReporter;

public class CloseClickListener extends DebouncedClickListener {

    public final CleanCacheDetailActivity activity;

    public CloseClickListener(CleanCacheDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatsReporter.reportEntry("20000008", "", "close", false);
        activity.finish();
    }
}
