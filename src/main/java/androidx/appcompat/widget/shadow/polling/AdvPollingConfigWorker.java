/*
 * A concrete polling worker that stores its interval under "adv_polling_interval" and requests
 * from AdvRepository.fetchAdvConfig. Each non-null successful payload is handed to an
 * AdvConfFetcher bound to this instance, and the interval stays as loaded unless processToRePoll
 * is called. Instances come from a double-checked, volatile singleton.
 */
package androidx.appcompat.widget.shadow.polling;

import androidx.appcompat.widget.shadow.core.AdvConfFetcher;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.polling.bean.PollingAdvInfo;

import com.lanrorex.basebiz.api.ApiResponse;

import app.advert.api.AdvRepository;

import io.reactivex.rxjava3.core.Observable;

public class AdvPollingConfigWorker extends AbstractPollingWorker {

    public static final String POLLING_INTERVAL = "adv_polling_interval";
    public static volatile AdvPollingConfigWorker mInstance;
    public AdvConfFetcher mAdvConfFetcher;

    public AdvPollingConfigWorker() {
        // The fetcher is assigned only after the base constructor has run init, so it must not be
        // needed by takeQueueTimeKey or initData.
        mAdvConfFetcher = new AdvConfFetcher(this);
    }

    public static AdvPollingConfigWorker getInstance() {
        if (mInstance == null) {
            synchronized (AdvPollingConfigWorker.class) {
                // 双检锁
                if (mInstance == null) {
                    mInstance = new AdvPollingConfigWorker();
                }
            }
        }
        return mInstance;
    }


    @Override
    public String takeQueueTimeKey() {
        // Returns a static constant, which is why it is usable from the base constructor before
        // this object's fields are set.
        return POLLING_INTERVAL;
    }

    @Override
    public void parseResponse(AdvConfigBean config) {
        mAdvConfFetcher.fetch(config);
    }

    @Override
    public Observable<ApiResponse<AdvConfigBean>> getStringObservable() {
        return AdvRepository.fetchAdvConfig();
    }

    @Override
    public Class getBeanClass() {
        return PollingAdvInfo.class;
    }

    @Override
    public void doAfterParse(String cacheString) {

    }
}
