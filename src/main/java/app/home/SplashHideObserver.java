/*
 * When notified, hides the home fragment, marks startup done on the activity and, the first time
 * only, starts the suspension permission check.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.HomeActivity;

import app.core.util.MiscUtils;

/**
 * 监听Home 界面初始化完毕的事件
 */
public class SplashHideObserver implements Observer<Object> {

    public final HomeActivity activity;

    public SplashHideObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LogUtils.dTag("splash", "home hide splash");
        // Acts only while that fragment exists and is visible, so notifications after it has been
        // hidden do nothing.
        if (this.activity.homeFragment != null && this.activity.homeFragment.isVisible()) {
            MiscUtils.hideFragment(activity.getSupportFragmentManager(), this.activity.homeFragment);
            activity.homeInitialized = false;
            this.activity.onStartupDone();
            // permissionChecked is set before the check starts, so later notifications don't start
            // it again.
            if (!this.activity.permissionChecked) {
                activity.permissionChecked = true;
                this.activity.checkSuspensionPermissionNow();
            }
        }
    }
}
