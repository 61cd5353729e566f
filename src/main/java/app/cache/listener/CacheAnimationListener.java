/*
 * Runs the cleaning sequence when the CacheActivity's view animation ends. It plays the appear
 * Lottie clip once, then swaps to the looping cycle clip 500 ms later. It fills in and shows the
 * size number and unit, starts cleaning the activity's cache items on a new thread, and starts the
 * size countdown. Every step reads or writes the activity's binding or its static helpers.
 */
package app.cache.listener;

import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieDrawable;
import com.androidquery.util.AQUtility;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;
import com.lanrorex.uu.R;

import app.binding.IntentKeys;

/**
 * 缓存动画监听器
 * 监听清理动画的播放
 */
public class CacheAnimationListener implements Animation.AnimationListener {

    public final CacheActivity activity;

    public CacheAnimationListener(CacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 动画结束时的处理
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 播放出现动画
        activity.binding.animParts.setAnimation(R.raw.newcleancacheappear);
        activity.binding.animParts.enableMergePathsForKitKatAndAbove(true);
        // Repeat count 0 plays the appear clip a single time; after the 500 ms delay the same view
        // is reloaded with the cycle clip.
        activity.binding.animParts.setRepeatCount(0);
        activity.binding.animParts.playAnimation();
        // 延迟后设置循环动画
        AQUtility.postDelayed(() -> {
            activity.binding.animParts.setAnimation(R.raw.newcleancachecycle);
            activity.binding.animParts.enableMergePathsForKitKatAndAbove(true);
            // INFINITE keeps the cycle clip looping, and nothing in this listener stops it.
            activity.binding.animParts.setRepeatCount(LottieDrawable.INFINITE);
            activity.binding.animParts.playAnimation();
        }, 500);

        // 显示大小的数值和单位
        activity.binding.sizeNumberText.setText(CacheActivity.getAnimParts(activity)[0]);
        // Index 0 is the number and index 1 is the unit, so getAnimParts must return at least two
        // entries.
        activity.binding.sizeUnitText.setText(CacheActivity.getAnimParts(activity)[1]);

        // The texts become visible only after both hold values.
        activity.binding.sizeNumberText.setVisibility(View.VISIBLE);
        activity.binding.sizeUnitText.setVisibility(View.VISIBLE);

        // 在后台线程中清理缓存
        new Thread(() -> {
            // Cleaning runs off the main thread, and the home page is notified only after
            // cleanSelectedOf returns. The countdown below starts at once and does not wait for the
            // cleaning to finish.
            CacheActivity.cleanSelectedOf(activity, CacheActivity.getCacheItems(activity));
            // 通知其他页面更新数据
            LiveEventBus.get(IntentKeys.NOTIFY_HOME_NUMBER_KEY).post(null);
        }).start();

        // 开始倒计时
        CacheActivity.animateSizeCountdownOf(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
