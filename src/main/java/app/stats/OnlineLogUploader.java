/*
 * Reads up to ten stored online-time rows and posts them under the content key. OnlineLogCallback
 * deletes that many rows on success and runs this uploader again.
 */
package app.stats;

import cn.torsavex.manage.api.HabityApi;

import app.log.db.PageOnlineLogDao;
import app.core.AppBootstrap;

import com.lanrorex.manage.stats.applog.bean.OnlineLogBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OnlineLogUploader implements Runnable {
    /** Rows in the batch last sent; a success deletes that many of the oldest. */
    public int sentCount;

    @Override
    public void run() {
        PageOnlineLogDao dao = PageOnlineLogDao.getInstance(AppBootstrap.getApp());
        List<OnlineLogBean> logs = dao.queryRecent(10);
        // An empty table ends the chain and clears the flag, so the next stored report can
        // schedule a new upload.
        if (logs == null || logs.size() == 0) {
            OnlineTimeReporter.setScheduled(false);
            return;
        }
        Map<String, List<OnlineLogBean>> params = new HashMap<>();
        params.put("content", logs);
        // The callback deletes this many of the oldest rows after the server confirms the batch.
        sentCount = logs.size();
        HabityApi.updataOnlineTime(params).subscribe(new OnlineLogCallback(this, null, false));
    }
}
