/*
 * Decides what happens when a cooling animation ends, based on the stage number fixed at
 * construction. In stage 0, it either shows the cooling video ad, whose CoolingAdListener later
 * starts stage 1, or starts stage 1 directly when the activity is in continued mode. Any other
 * stage stores the cooling cache entry, opens the result screen and finishes this activity.
 * Nothing runs while the activity reports that it is still scanning.
 */
package app.cooling;

import android.animation.Animator;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;
import com.lanrorex.uu.R;

import app.ad.AdLocalConfig;
import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

/**
 * 降温页动画监听
 *
 * <p>按 stage 区分首次降温完成（stage=0）与二次完成（stage=1）。stage=0 时已续航则
 * 重播降温动画，否则播放视频广告；stage=1 时写缓存、打开结果页并关闭当前页。</p>
 */
public class CoolingAnimListener implements Animator.AnimatorListener {
    public final PhoneCoolingActivity activity;
    /**
     * 0 means the first animation, and any other value takes the finishing branch.
     */
    public final int stage;

    public CoolingAnimListener(PhoneCoolingActivity activity, int stage) {
        this.activity = activity;
        this.stage = stage;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An end event that arrives during scanning is ignored, so no ad or navigation starts in
        // the middle of a scan.
        if (PhoneCoolingActivity.getScanning(activity)) {
            return;
        }
        if (stage == 0) {
            // The ad is shown only when the run is not continued. Otherwise this branch runs the
            // same stage-1 setup as CoolingAdListener.
            if (!PhoneCoolingActivity.getContinued(activity)) {
                AdvManager.showVideo(AdLocalConfig.videoMobilePhoneToCoolText, new CoolingAdListener(this));
            } else {
                PhoneCoolingActivity.getTvContext(activity).setText("手机降温中");
                PhoneCoolingActivity.getAnimationView(activity).setAnimation(R.raw.phonecooling);
                PhoneCoolingActivity.getAnimationView(activity).enableMergePathsForKitKatAndAbove(true);
                PhoneCoolingActivity.getAnimationView(activity).setRepeatCount(0);
                //开始播放动画
                PhoneCoolingActivity.getAnimationView(activity).playAnimation();
                PhoneCoolingActivity.startCooling(activity, 1);
            }
        } else {
            // This stores 0 under coolingKey, and ResultAdListener removes the same key.
            CacheManager.getInstance().put(CacheManager.coolingKey, (long) 0);
            ActivityNavigator.openPhoneCoolingResult(PhoneCoolingActivity.getContinued(activity));
            activity.finish();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
