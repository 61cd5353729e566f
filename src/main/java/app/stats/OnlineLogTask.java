/*
 * Stores one online-time JSON string on the log-saving thread and asks OnlineTimeReporter for an
 * upload once ten or more rows are stored.
 */
package app.stats;

import android.util.Log;

import app.log.db.PageOnlineLogDao;
import app.core.AppBootstrap;

public final class OnlineLogTask implements Runnable {
    public final String payload;

    public OnlineLogTask(String payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        PageOnlineLogDao dao = PageOnlineLogDao.getInstance(AppBootstrap.getApp());
        Log.d("stats", "AppOnlineLogDao " + payload);
        dao.insert(payload);

        if (dao.count3() >= 10) {
            OnlineTimeReporter.scheduleOnlineUpload();
        }
    }
}
