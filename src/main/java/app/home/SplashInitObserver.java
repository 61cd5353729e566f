/*
 * Shows the home content on the first notification only: the activity's overlayPending flag is set
 * before the call, so later notifications are ignored.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.HomeActivity;

public class SplashInitObserver implements Observer<Object> {

    public final HomeActivity activity;

    public SplashInitObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LogUtils.dTag("splash", "home init");
        if (!this.activity.overlayPending) {
            this.activity.overlayPending = true;
            this.activity.showHomeContent();
        }
    }
}
