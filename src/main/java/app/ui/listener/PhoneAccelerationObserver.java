/*
 * One-shot observer for "phone_acceleration" events. On the first event it unregisters itself,
 * then opens the phone acceleration screen unless that activity is already on top.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;

import app.ad.listeners.ActivityNavigator;

/**
 * 手机加速动作监听器
 */
public class PhoneAccelerationObserver implements Observer<Object> {

    public final MainButActionListener listener;

    public PhoneAccelerationObserver(MainButActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(Object o) {
        // The observer is removed before the check, so it fires only once even when navigation is
        // skipped below.
        LiveEventBus.get("phone_acceleration").removeObserver(this);

        // Skipping when that activity is on top avoids opening a second acceleration screen over
        // one already showing.
        if (ActivityUtils.getTopActivity() instanceof PhoneAccelerationActivity) {
            return;
        }
        ActivityNavigator.openPhoneAcceleration();
    }
}
