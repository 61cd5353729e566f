/*
 * Handles the video ad that runs after the first cooling animation. When the ad closes normally or
 * fails to play, it sets the status text, loads the cooling animation to play once and starts
 * cooling stage 1 on the activity reached through animListener. All other ad events go unchanged
 * to the shared AdEventDispatcher or AdCloseDispatcher.
 */
package app.cooling;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;
import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;
import com.lanrorex.uu.R;

/**
 * 降温页视频广告的事件监听
 *
 * <p>持有动画监听（animListener.activity 为拥有的 Activity）。广告关闭或播放异常后
 * 启动降温动画。</p>
 */
public class CoolingAdListener implements AdShowListener {
    /**
     * Used only to reach its activity, and every UI call below goes through that activity.
     */
    public final CoolingAnimListener animListener;

    public CoolingAdListener(CoolingAnimListener animListener) {
        this.animListener = animListener;
    }

    @Override
    public void loadSuccess(Object o) {
        AdEventDispatcher.loadSuccess(this, o);
    }

    @Override
    public void showOnError() {
        // The error path does the same work as onADClose, so a failed ad still moves the screen on
        // to stage 1 instead of stopping after the first animation.
        LogUtils.e("播放异常");
        PhoneCoolingActivity.getTvContext(animListener.activity).setText("手机降温中");
        PhoneCoolingActivity.getAnimationView(animListener.activity).setAnimation(R.raw.phonecooling);
        PhoneCoolingActivity.getAnimationView(animListener.activity).enableMergePathsForKitKatAndAbove(true);
        // A repeat count of 0 plays the animation once instead of looping.
        PhoneCoolingActivity.getAnimationView(animListener.activity).setRepeatCount(0);
        PhoneCoolingActivity.getAnimationView(animListener.activity).playAnimation();
        // Argument 1 selects the second stage, matching the 0/1 stage scheme that
        // CoolingAnimListener uses.
        PhoneCoolingActivity.startCooling(animListener.activity, 1);
    }

    @Override
    public void showMillisUntilFinished(long l) {
        AdEventDispatcher.showMillisUntilFinished(this, l);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        // Keep this setup in step with showOnError and with the continued branch in
        // CoolingAnimListener, since all three lead into the same stage 1.
        PhoneCoolingActivity.getTvContext(animListener.activity).setText("手机降温中");
        PhoneCoolingActivity.getAnimationView(animListener.activity).setAnimation(R.raw.phonecooling);
        PhoneCoolingActivity.getAnimationView(animListener.activity).enableMergePathsForKitKatAndAbove(true);
        PhoneCoolingActivity.getAnimationView(animListener.activity).setRepeatCount(0);
        //开始播放动画
        PhoneCoolingActivity.getAnimationView(animListener.activity).playAnimation();
        PhoneCoolingActivity.startCooling(animListener.activity, 1);
    }

    @Override
    public void onADEnd() {
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }
}
