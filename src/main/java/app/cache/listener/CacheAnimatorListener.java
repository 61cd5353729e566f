/*
 * When the Animator ends, makes the banner view visible and starts it with
 * AdLocalConfig.fixItNowText and an AdvBannerListener built from this object. That listener later
 * uses this object to finish the CacheActivity. The start, repeat and cancel callbacks do nothing.
 */
package app.cache.listener;

import android.animation.Animator;
import android.view.View;

import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;

import app.ad.AdLocalConfig;

/**
 * 缓存动画监听器
 * 处理缓存动画结束后的操作，包括显示广告和跳转页面
 */
public class CacheAnimatorListener implements Animator.AnimatorListener {

    /**
     * Public so that AdvBannerListener can reach the activity.
     */
    public final CacheActivity activity;

    public CacheAnimatorListener(CacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * 动画结束时，显示横幅广告
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.bannerAdv.setVisibility(View.VISIBLE);
        activity.binding.bannerAdv.initAdv(AdLocalConfig.fixItNowText, new AdvBannerListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }


}
