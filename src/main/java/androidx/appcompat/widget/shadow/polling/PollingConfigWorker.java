/*
 * A polling worker that hits the same fetchAdvConfig endpoint but keeps only adv_polling_interval
 * from each response's cache data. That value goes to processToRePoll, so the server can retune
 * this worker's own timer and the stored "queue_request_interval" key. The worker is a lazily
 * built, double-checked singleton whose interval is read from SpCache when it is constructed.
 */
package androidx.appcompat.widget.shadow.polling;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.polling.bean.PollingConfigInfo;

import com.lanrorex.basebiz.api.ApiResponse;

import app.advert.api.AdvRepository;

import io.reactivex.rxjava3.core.Observable;

/**
 * 轮询配置
 */

public class PollingConfigWorker extends AbstractPollingWorker {

    public static final String QUEUE_REQUEST_INTERVAL = "queue_request_interval";
    public static volatile PollingConfigWorker mInstance;


    public PollingConfigWorker() {
    }

    public static PollingConfigWorker getInstance() {
        if (mInstance == null) {
            synchronized (PollingConfigWorker.class) {
                // 双检锁
                if (mInstance == null) {
                    mInstance = new PollingConfigWorker();
                }
            }
        }
        return mInstance;
    }

    @Override
    public String takeQueueTimeKey() {
        return QUEUE_REQUEST_INTERVAL;
    }

    @Override
    public void parseResponse(AdvConfigBean config) {

        PollingConfigInfo configInfo = new PollingConfigInfo();
        // Copies only the interval into a fresh PollingConfigInfo; all other response fields are
        // ignored here.
        configInfo.setPolling_interval(config.getCacheData().getAdv_polling_interval());

        process(configInfo);
    }


    /**
     * 解析json
     */

    private PollingConfigInfo fastJson(String config) {

        // Delegates to PollingJsonHelper.fastJsonConfig, which also stores the raw text under
        // "polling_all" and applies the nested switch sections.
        PollingJsonHelper helper = new PollingJsonHelper();
        return helper.fastJsonConfig(config);
    }


    private void process(PollingConfigInfo configInfo) {
        // processToRePoll then applies its own filter, ignoring values under 300 s or equal to the
        // current interval.
        if (configInfo == null) {
            return;
        }

        // 轮询 下次请求的时间
        processToRePoll(configInfo.getPolling_interval());
    }



    @Override
    public Observable<ApiResponse<AdvConfigBean>> getStringObservable() {
        return AdvRepository.fetchAdvConfig();
    }

    @Override
    public Class getBeanClass() {
        return PollingConfigInfo.class;
    }

}
