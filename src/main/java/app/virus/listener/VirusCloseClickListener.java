/*
 * Close-button handler for the clean-virus screen: it reports a close event to StatsReporter under
 * the activity's page name, then finishes that activity.
 */
package app.virus.listener;

import android.view.View;

import app.stats.StatsReporter;
import com.lanrorex.manage.biz.home.activity.virus.CleanVirusActivity;

public class VirusCloseClickListener implements View.OnClickListener {

    public final CleanVirusActivity activity;

    public VirusCloseClickListener(CleanVirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportEntry(CleanVirusActivity.getPageName(activity),"关闭界面","close", false);
        activity.finish();
    }
}
