/*
 * Stores one activity record on the log-saving thread. It then asks StatsReporter to start a batch
 * upload once the table holds at least ten rows, or at once when the caller forced it.
 */
package app.stats;

import app.core.AppBootstrap;
import app.log.db.AppActLogDao;

import com.lanrorex.manage.stats.applog.bean.AppActBean;

public final class ActUploadTask implements Runnable {
    public final AppActBean bean;
    public final boolean forceUpload;

    public ActUploadTask(AppActBean bean, boolean forceUpload) {
        this.bean = bean;
        this.forceUpload = forceUpload;
    }

    @Override
    public void run() {
        AppActLogDao dao = AppActLogDao.getInstance(AppBootstrap.getApp());
        dao.insert(bean);
        //批量上传log
        if (dao.count2() >= 10 || forceUpload) {
            StatsReporter.scheduleUpload();
        }
    }
}
