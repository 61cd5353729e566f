/*
 * Polls a server for advertising configuration on a java.util.Timer, passes each successful
 * payload to a subclass through parseResponse, and posts the outcome on the LiveEventBus channel
 * AD_POLLING_EVENT. The constructor reads the stored interval in seconds under the subclass key,
 * and then pollStart schedules the timer task. That task fires after mQueueDelayTime seconds and
 * then every mQueueTime seconds. A failed request schedules retries 30 s apart through the
 * Handler. processToRePoll replaces the interval, persists it and restarts the timer, while
 * checkPollingTimeValid lets callers force a request once a full interval has passed since the
 * last response.
 */
package androidx.appcompat.widget.shadow.polling;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;

import app.net.ApiObserver;
import d.a.a.h.prefs.SpCache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractPollingWorker implements IRePollScheduler {
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the worker; the retries in retryPollingLater run there.
     */
    public Handler mHandler;


    public Timer mTimer;
    public TimerTask mTimerTask; // 轮询配置  使用timer机制
    public static final int TIME_UNIT = 1000;  // 时间基准单位
    public static final int MIN_QUEUE_TIME = 300; // 轮询时间最小秒数
    public static final int REPEAT_TIME = 3; // 轮询失败最多重试次数
    /**
     * Reset to 0 by each timer tick, each success and checkPollingTimeValid; onError uses it to
     * cap retries.
     */
    public int mFailCount; // 失败次数
    public long mStartRequestTime;  // 开始请求时间
    /**
     * Compared against mQueueTime by checkPollingTimeValid to decide whether a request is due.
     */
    public long mLastRequestBackTime;  // 记录上次请求 到返回数据的时间
    public long mQueueTime = MIN_QUEUE_TIME; // 轮询间隔 单位： 秒,默认300秒
    public long mQueueDelayTime = 1; // 轮询延时 单位： 秒,默认延时1秒

    public boolean isRunning = false; // 是否正在运行

    public boolean isRequesting = false; // 是否正在请求数据

    public static final String AD_POLLING_EVENT = "ad_polling_event";


    /**
     * Calls init(), which calls the abstract takeQueueTimeKey before subclass fields are assigned,
     * so an override must return a value that does not depend on instance state.
     */
    public AbstractPollingWorker() {
        mLastRequestBackTime = System.currentTimeMillis();
        mHandler = new Handler();

        init();
    }


    /**
     * 轮询开始
     */
    public synchronized void pollStart() {
        // Nothing in this class sets isRunning back to false, so only the first call schedules the
        // timer.
        if (isRunning) {
            return;
        }

        isRunning = true;
        startTask();
    }


    /**
     * 初始化轮询时间间隔
     * 获取sp中的参数
     */
    private void init() {
        String tag = takeQueueTimeKey(); // 获取轮询key
        // The stored value replaces the 300 s default; the default is kept when the key is absent.
        mQueueTime = SpCache.adInfoStore.getLong(tag,mQueueTime);

        initData();
    }

    /**
     * 数据初始化
     */
    public void initData() {


    }

    /**
     * 重新开始轮询
     * 终止当前,后新开
     */
    private synchronized void reStartPollConfig() {
        // Only the TimerTask is cancelled; the same Timer thread is reused by startTask with a
        // fresh task.
        cancelTask();
        startTask();
    }


    /**
     * 开始相应的定时任务
     * 以服务器下发的的轮询时间 进行请求
     */
    private void startTask() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // A new TimerTask is created each time because a Timer refuses a task that was already
        // scheduled or cancelled.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mFailCount = 0;//重置失败次数
                queueRequestFromSer();
            }
        };
        // Delays are in seconds and are scaled to milliseconds; with the defaults the first run
        // comes after 1 × 1000 = 1000 ms and repeats every 300 × 1000 = 300000 ms.
        mTimer.schedule(mTimerTask, mQueueDelayTime * TIME_UNIT, mQueueTime * TIME_UNIT);
    }

    /**
     * 取消相应的定时任务
     */
    private void cancelTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * 定时请求数据
     * 请求返回后记录返回的时间
     * 以此判断是否超过设定的轮询时间
     */
    private void queueRequestFromSer() {
        mStartRequestTime = System.currentTimeMillis();
        isRequesting = true;
        // trampoline makes the callbacks run on whatever thread delivers the result, not on a
        // fixed scheduler.
        getStringObservable().observeOn(Schedulers.trampoline()).subscribe(new ApiObserver<ApiResponse<AdvConfigBean>>(null) {


            @Override
            public void onResult(@NonNull ApiResponse<AdvConfigBean> data) {
                if (data.isSucceed()) {


                    AdvConfigBean advConfigBean = data.getData();
                    if (advConfigBean != null) {
                        parseResponse(advConfigBean);
                    }



                    // These three fields are updated only when isSucceed holds, but the event
                    // below is posted with true for every result.
                    mFailCount = 0;
                    mLastRequestBackTime = System.currentTimeMillis();
                    isRequesting = false;

                }

                LiveEventBus.get(AD_POLLING_EVENT).post(true);
            }

            @Override
            public void onError(@NonNull ApiException e) {

                // The count is checked before it is increased, so a failure chain gets three
                // retries: counts 0, 1 and 2 retry, and the fourth failure at count 3 stops.
                // Setting the delay to 1 s only affects a later startTask; the retry itself waits
                // a fixed 30000 ms.
                if (mFailCount < REPEAT_TIME) { // 30秒后请求  3次
                    mQueueDelayTime = 1;
                    retryPollingLater();
                }
                mFailCount++;
                mLastRequestBackTime = System.currentTimeMillis();
                isRequesting = false;

                LiveEventBus.get(AD_POLLING_EVENT).post(false);
            }
        });
    }

    /**
     * 延迟执行，轮询时间不会变
     */
    private void retryPollingLater() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queueRequestFromSer();
            }
        }, 30000);
    }



    /**
     * 重新设置轮询时间
     * 轮询周期从0开始
     * 若轮询时间不同,则更新
     */
    @Override
    public void processToRePoll(long nextTime) {
        LogUtils.e("---nextTime----" + nextTime);
        // Values below 300 s or equal to the current interval are ignored. For example, 600 while
        // at 300 sets both the interval and the first delay to 600 s, stores 600 and restarts; 120
        // does nothing.
        if (nextTime >= MIN_QUEUE_TIME && nextTime != mQueueTime) {

            // 存储 并更新
            mQueueTime = nextTime;
            mQueueDelayTime = nextTime;// 更新轮询延时
            String tag = takeQueueTimeKey();
            SpCache.adInfoStore.put(tag,nextTime);

            // 重新轮询
            reStartPollConfig();
        }
    }

    /**
     * 轮询使用sp的key
     */
    public abstract String takeQueueTimeKey();


    /**
     * 解析返回的配置数据
     *
     * @param config 相应的配置数据
     */
    public abstract void parseResponse(AdvConfigBean config);

    /**
     * 获取轮询请求
     * 在子类中实现
     */
    public abstract Observable<ApiResponse<AdvConfigBean>> getStringObservable();

    /**
     * 获取解析json的类
     * 在子类中实现
     */
    public abstract Class getBeanClass();

    /**
     * 数据解析之后的操作
     * 在子类中实现
     */
    public void doAfterParse(String cacheString) {

    }

    /**
     * 检查当前的时间是否满足请求时间
     * 外部检测用
     */
    public void checkPollingTimeValid() {
        // 判断是否是请求时间
        if (System.currentTimeMillis() - mLastRequestBackTime >= mQueueTime * 1000) {

            // The timestamp is moved forward before the request, so repeated calls within the same
            // interval do not fire again. With 300 s, a call comes due only after 300000 ms have
            // passed since the last response.
            mLastRequestBackTime = System.currentTimeMillis();
            mFailCount = 0;
            queueRequestFromSer();
        }
    }
}
