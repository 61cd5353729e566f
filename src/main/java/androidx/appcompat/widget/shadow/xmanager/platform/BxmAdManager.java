/*
 * Adapts one third-party SDK to the manager contract, where only button ads are actually loaded. A
 * button request builds an ad in the director's container with the plan's tag id, then turns the
 * SDK's events into listener callbacks and log records through AdvLogManager. Banner, splash and
 * video hand control back to the director to try the next plan, and interstitial reports an error
 * directly. init sets the SDK's config and starts it with the app id, and the factory runs it
 * right after construction.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;

import com.bianxianmao.sdk.BDAdvanceButtonAd;
import com.bianxianmao.sdk.BDAdvanceButtonListener;
import com.bianxianmao.sdk.manager.BDAdvanceConfig;
import com.bianxianmao.sdk.manager.BDManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import app.core.AppBootstrap;

/**
 * 变现猫广告管理
 */
public class BxmAdManager extends AbsAdPlatformManager {
    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        // Banner is not supported here, so continueShowAd makes the director pick another plan,
        // which may belong to a different platform.
        adDirector.continueShowAd();
    }

    @Override
    public void showButton(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        // The ad is hosted by the top activity and by the director's main container, not the Gdt
        // container.
        BDAdvanceButtonAd buttonAd = new BDAdvanceButtonAd(ActivityUtils.getTopActivity(), adDirector.lequAdContainer, planBean.getTagid());
        buttonAd.setBdAdvanceButtonListener(new BDAdvanceButtonListener() {
            @Override
            public void onActivityClosed() {
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onAdClicked() {
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
                // The click and show logs pass the same fixed code, and a failure passes -1.
                AdvLogManager.sendAdvLog(planBean, "button", "click", 10101010);
            }

            @Override
            public void onAdFailed() {
                LogUtils.d("showButton", "onAdFailed");
                // On failure the listener is not told directly. The director retries with its next
                // plan and calls onLoadADError only if it finds no plan or manager it can use.
                adDirector.continueShowAd();
                AdvLogManager.sendAdvLog(planBean, "button", "fail", -1);
            }

            @Override
            public void onAdShow() {
                LogUtils.d("showButton", "onAdShow");
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
                AdvLogManager.sendAdvLog(planBean, "button", "show", 10101010);
            }
        });
        buttonAd.loadAd();
    }

    @Override
    public <T> void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener<T> adShowListener) {
        if (adShowListener != null) {
            adShowListener.showOnError();
        }
    }

    /**
     * Same hand-back as banner: the director moves on to its next plan for this column.
     */
    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        adDirector.continueShowAd();
    }

    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        adDirector.continueShowAd();
    }

    @Override
    public void init() {
        // 应用名称
        BDAdvanceConfig.getInstance().setAppName(AppUtils.getAppName())
                // 是否开启Debug模式
                .setDebug(AppBootstrap.isDebug())
                // 关闭APP审计
                .enableAudit(false);
        BDManager.getStance().init(AppBootstrap.getApp(),
                ADConstants.BXM_APPID
        );
    }
}
