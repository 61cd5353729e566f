/*
 * Static entry points that tie both configuration workers to the app lifecycle. pollStart starts
 * only the AdvPollingConfigWorker timer. On each foreground event, appLifeCallback asks both
 * workers to request again if their interval has elapsed since their last response.
 */
package androidx.appcompat.widget.shadow.polling;

import app.common.base.lifecycle.AppLifeCallback;

/****************** 广告信息数据拉取类********************/

public class PollingManager {



    public static void checkPollingTimeValid(){
        // For PollingConfigWorker this is the only trigger here, since pollStart never starts its
        // timer.
        PollingConfigWorker.getInstance().checkPollingTimeValid();
        AdvPollingConfigWorker.getInstance().checkPollingTimeValid();
    }

    public static void pollStart(){
        AdvPollingConfigWorker.getInstance().pollStart();
    }


    public static AppLifeCallback appLifeCallback = new AppLifeCallback() {
        @Override
        public void onAppForeground() {
            checkPollingTimeValid();
        }

        @Override
        public void onAppBackground() {

        }
    };


}
