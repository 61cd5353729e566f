/*
 * Defines one ad platform's part of the show flow. A platform is first prepared with init. showAd
 * then sends each request, by its ad style, to one of five show methods, passing along the plan
 * the director picked, the director itself and the listener. Subclasses must supply splash,
 * banner, interstitial and video, while button has a default.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;

/**
 * 广告平台管理
 */
public abstract class AbsAdPlatformManager {
    /**
     * 初始化,每个广告平台管理都需要先初始化
     */
    public abstract void init();

    /**
     * Subclasses that override this must call it, because this switch is what maps a style to its
     * show method. A null style throws at the switch, and a style with no case here makes no call
     * at all.
     */
    @CallSuper
    public <T> void showAd(@NonNull ADStyle adStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener) {
        switch (adStyle) {
            case SPLASH:
                showSplash(planBean, adDirector, adShowListener);
                break;
            case BANNER:
                showBanner(planBean, adDirector, adShowListener);
                break;
            case VIDEO:
                showVideo(planBean, adDirector, adShowListener);
                break;
            case INTERSTITIAL:
                showInterstitial(planBean, adDirector, adShowListener);
                break;
            case BUTTON:
                showButton(planBean, adDirector, adShowListener);
                break;
        }
    }

    public abstract <T> void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener);

    public abstract <T> void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener);

    /**
     * Default for platforms that have no button ads: it tells the listener, if one is given, that
     * showing failed, without loading anything.
     */
    public <T> void showButton(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener) {
        if (adShowListener != null) {
            adShowListener.showOnError();
        }
    }

    public abstract <T> void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener);

    public abstract <T> void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener);
}
