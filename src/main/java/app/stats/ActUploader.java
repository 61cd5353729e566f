/*
 * Sends up to ten stored activity rows as one merged batch, then hands the response to
 * ActUploadCallback, which deletes them and runs this uploader again until a read comes back
 * empty.
 */
package app.stats;

import cn.torsavex.manage.api.HabityApi;

import app.log.db.AppActLogDao;
import app.core.AppBootstrap;

import com.lanrorex.manage.stats.applog.bean.AppActBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActUploader implements Runnable {
    /** Rows in the batch last sent; a success deletes that many of the oldest. */
    public int sentCount;

    @Override
    public void run() {
        AppActLogDao dao = AppActLogDao.getInstance(AppBootstrap.getApp());
        List<AppActBean> items = dao.queryRecent(10);
        if (items == null || items.isEmpty()) {
            StatsReporter.setScheduled(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Rows with the same key are merged into one entry with a count, so the payload can hold
        // fewer entries than items.
        List beans = StatsReporter.mergeActs(items);
        params.put("content", beans);

        // Stores the count of rows read, not of merged entries, because the callback deletes that
        // many stored rows.
        sentCount = items.size();
        HabityApi.buriedPoint(params).subscribe(new ActUploadCallback(this, null ,false));

    }
}
