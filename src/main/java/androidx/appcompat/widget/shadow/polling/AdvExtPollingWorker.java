/*
 * Keeps a process-wide singleton that loads a cached "ext" string from SpCache when it is built
 * and exposes it through getExt. getAdvExt is reached from appLifeCallback when the app comes to
 * the foreground. It passes its guards only while not running and when at least five seconds have
 * passed since the time stored under LAST_GET_TIME, and then it marks itself running.
 */
package androidx.appcompat.widget.shadow.polling;

import app.common.base.lifecycle.AppLifeCallback;
import d.a.a.h.prefs.SpCache;

public class AdvExtPollingWorker {

    /**
     * volatile together with the locked second null check in getInstance makes sure other threads
     * see a fully built instance.
     */
    public static volatile AdvExtPollingWorker mInstance;
    public final String LAST_GET_TIME = "srcqid_last_get_time"; // 上次获取的时间
    public final String EXT = "adv_fix_ext";
    public final String LAT = "adv_fix_lat";
    public final String LNG = "adv_fix_lng";
    public final String EMPTY_POSITION = "";
    public boolean isRunning; // 是否正在运行中
    public String mExt;

    public final long ADV_FIX_REQUEST_INTERVAL_TIME = 5 * 1000; // 5秒/次

    public AdvExtPollingWorker() {

        mExt = SpCache.adInfoStore.getString(EXT, EMPTY_POSITION);

    }

    public static AdvExtPollingWorker getInstance() {
        if (mInstance == null) {
            synchronized (AdvExtPollingWorker.class) {
                // 双检锁
                if (mInstance == null) {
                    mInstance = new AdvExtPollingWorker();
                }
            }
        }
        return mInstance;
    }

    public String getExt() {
        return mExt;
    }


    public void getAdvExt() {
        if (isRunning) {
            return;
        }

        // A missing key yields 0, so the first call always passes the interval check below.
        long lastTime = SpCache.adInfoStore.getLong(LAST_GET_TIME, 0L);


        // 判断是否是请求时间
        if (System.currentTimeMillis() - lastTime < ADV_FIX_REQUEST_INTERVAL_TIME) {
            return;
        }


        // Once set, this class never clears isRunning, so later calls return at the first check.
        isRunning = true;

    }


    public AppLifeCallback appLifeCallback = new AppLifeCallback() {
        @Override
        public void onAppForeground() {
            getAdvExt();
        }

        @Override
        public void onAppBackground() {

        }
    };



}
