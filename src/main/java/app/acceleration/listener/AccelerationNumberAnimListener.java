/*
 * Animation callback that writes each animated int value into PhoneAccelerationActivity's
 * numberText. Its end callback is empty, so finishing this animation changes no scan state and
 * posts no handler message, unlike AccelerationFinishAnimListener.
 */
package app.acceleration.listener;

import android.animation.ValueAnimator;

import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;

import app.device.AnimationHelper;

/**
 * 加速数字动画监听器
 * 
 * 功能：处理加速数字动画的更新和结束事件
 */
public class AccelerationNumberAnimListener implements AnimationHelper.AnimationCallback {

    public final PhoneAccelerationActivity activity;

    public AccelerationNumberAnimListener(PhoneAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires Integer animated values.
        int value = (int) animation.getAnimatedValue();
        PhoneAccelerationActivity.getBinding(activity).numberText.setText(String.valueOf(value));
    }

    @Override
    public void onAnimationEnd() {
        // 动画结束
    }
}
