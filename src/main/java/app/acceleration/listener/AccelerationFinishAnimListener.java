/*
 * Animation callback for PhoneAccelerationActivity that copies each animated int into numberText.
 * When the animation ends, it sets the scan flag and then sends message 1 to the activity's
 * handler.
 */
package app.acceleration.listener;

import android.animation.ValueAnimator;

import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;

import app.device.AnimationHelper;

/**
 * 加速完成动画监听器
 * 
 * 功能：处理加速完成动画的更新和结束事件
 */
public class AccelerationFinishAnimListener implements AnimationHelper.AnimationCallback {

    public final PhoneAccelerationActivity activity;

    public AccelerationFinishAnimListener(PhoneAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to produce Integer values; a float animator would throw
        // ClassCastException here.
        int value = (int) animation.getAnimatedValue();
        PhoneAccelerationActivity.getBinding(activity).numberText.setText(String.valueOf(value));
    }

    @Override
    public void onAnimationEnd() {
        // The scan flag is set before the message is sent because AccelerationHandler drops
        // message 1 while isScan is false.
        PhoneAccelerationActivity.setScan(activity, true);
        PhoneAccelerationActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
