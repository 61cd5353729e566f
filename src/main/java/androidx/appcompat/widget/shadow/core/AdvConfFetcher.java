/*
 * Takes a parsed config, passes its position list to AdvManager.init and then gives the server's
 * polling interval to the scheduler supplied at construction.
 */
package androidx.appcompat.widget.shadow.core;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.polling.IRePollScheduler;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;

/**
 * Applies a polled ad config: the positions go to AdvManager and the interval to the scheduler.
 */
public class AdvConfFetcher {

    public IRePollScheduler mScheduler;

    public AdvConfFetcher(IRePollScheduler scheduler) {
        mScheduler = scheduler;
    }

    public void fetch(AdvConfigBean config) {
        AdvConfigBean.CacheDataBean cacheData = config.getCacheData();
        // Without cacheData nothing is applied and the scheduler gets no new interval.
        if (cacheData == null) {
            LogUtils.e("广告配置为空");
            return;
        }
        AdvManager.init(cacheData.getAdv_position());
        mScheduler.processToRePoll(cacheData.getAdv_polling_interval());
    }
}
