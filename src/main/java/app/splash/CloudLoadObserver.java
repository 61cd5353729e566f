/*
 * Logs the elapsed launch time when cloud-control data first arrives on the given LiveData, then
 * detaches so later updates are ignored.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.util.LaunchTimer;

import com.lanrorex.basebiz.cloud.bean.PelviBexBean;
import com.lanrorex.manage.biz.splash.SplashActivity;

public class CloudLoadObserver implements Observer<PelviBexBean> {
    public final MutableLiveData cloudLiveData;
    public final SplashActivity activity;

    public CloudLoadObserver(SplashActivity splashActivity, MutableLiveData liveData) {
        activity = splashActivity;
        cloudLiveData = liveData;
    }

    @Override
    public void onChanged(PelviBexBean pelviBexBean) {
        LaunchTimer.logElapsed("云控加载结束");
        // Removing itself here makes this a one-shot observer, so only the first value is logged.
        cloudLiveData.removeObserver(this);
    }
}
