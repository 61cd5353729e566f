/*
 * Starts cleaning from the detail page on a debounced tap. After reporting the click, it checks
 * the total size and, if it is above zero, shows the cleaning layout, starts the animation and
 * records that size. With nothing selected, it only shows a toast asking the user to pick apps
 * first.
 */
package app.battery.cleancache;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;
import com.lanrorex.uu.R;

import app.ui.DebouncedClickListener;
import app.stats.StatsReporter;

public class CleanClickListener extends DebouncedClickListener {

    public final CleanCacheDetailActivity activity;

    public CleanClickListener(CleanCacheDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatsReporter.reportEntry("20000008", "点击", "click", false);
        if (CleanCacheDetailActivity.getTotalSize(activity) > 0) {
            activity.findViewById(R.id.layout_clean_cache).setVisibility(View.VISIBLE);
            CleanCacheDetailActivity.callStartCleanAnimation(activity);
            CleanCacheDetailActivity.callRecordCleanCache(activity, CleanCacheDetailActivity.getTotalSize(activity));
        } else {
            ToastUtils.showLong("请先选择需要清理的应用");
        }
    }
}
