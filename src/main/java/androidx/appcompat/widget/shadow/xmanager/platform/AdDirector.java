/*
 * Builds and drives one ad request. Callers fill the fields through the chained setters, then call
 * showAd, which checks the column id and asks the stored config for the next plan for that column
 * and style. It then gets a manager for that plan from the factory and hands it this director and
 * the listener. Managers call continueShowAd to try another plan, and onLoadADError tells the
 * listener when no plan or manager is found.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.xmanager.CommonAdConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.core.util.ChannelChecker;

/**
 * 指导者，只提供广告停留地点和广告类型
 */
public class AdDirector {
    public String position = "";//广告栏目id
    public AdvSizePort advSizePort;
    public ADStyle adStyle;
    public LequAdContainer lequAdContainer;
    public LequAdContainer lequAdContainerGdt;
    public AdShowListener adShowListener;
    public CommonAdConfig commonAdConfig;

    public View close;
    public int viewGap;

    /**
     * Acts only for app-download ads placed in a LequAdContainer while ChannelChecker.isHuawei()
     * is true; in any other case the container is left untouched. The container's click then opens
     * a confirm dialog.
     */
    public static void interceptDownload(BannerEntity bean, FrameLayout frameLayout) {
        if (bean.isAppAd() && frameLayout instanceof LequAdContainer && ChannelChecker.isHuawei()) {
            LequAdContainer adContainer = (LequAdContainer) frameLayout;
            adContainer.setIntercept(new LequAdContainer.Intercept() {
                @Override
                public boolean interceptClick(View view) {
                    // The intercept answers true for every view. The only path shown back to the
                    // click is resumeClick, called from the dialog's confirm button.
                    return true;
                }
            });
            final AlertDialog confirmDialog = new AlertDialog.Builder(ActivityUtils.getTopActivity()).setMessage("是否确认下载？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    adContainer.resumeClick();
                }
            }).create();
            adContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.show();
                    // Colors are set on each click after show(), because the dialog's buttons are
                    // looked up once it is displayed.
                    confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#333333"));
                    confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#333333"));
                }
            });
        }
    }

    /**
     * A missing column id is fatal and throws, but a missing config is only logged. showAd then
     * does nothing, and the listener gets no callback.
     */
    public void checkPosition() {
        if (ObjectUtils.isEmpty(position)) {
            throw new RuntimeException("需要先设置广告栏目id");
        }
        if (ObjectUtils.isEmpty(commonAdConfig)) {
            LogUtils.e("要先设置广告配置");
        }
    }

    public AdDirector setAdStyle(ADStyle adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public AdDirector setAdShowListener(AdShowListener adShowListener) {
        this.adShowListener = adShowListener;
        return this;
    }

    public AdDirector setLequAdContainer(LequAdContainer lequAdContainer) {
        this.lequAdContainer = lequAdContainer;
        return this;
    }

    public AdDirector setLequAdContainerGdt(LequAdContainer lequAdContainerGdt) {
        this.lequAdContainerGdt = lequAdContainerGdt;
        return this;
    }

    public AdDirector setClose(View close) {
        this.close = close;
        return this;
    }

    public AdDirector setViewGap(int viewGap) {
        this.viewGap = viewGap;
        return this;
    }


    public AdDirector setPort(AdvSizePort advSizePort) {
        this.advSizePort = advSizePort;
        return this;
    }

    public AdDirector setPosition(String position) {
        this.position = position;
        return this;
    }


    /**
     * Called by platform managers when a plan fails or is not supported. It repeats showAd, so
     * nextAd is asked again for the same column and style.
     */
    public void continueShowAd() {
        showAd();
    }

    public void showAd() {
        checkPosition();
        if (commonAdConfig != null) {
            // Which plan comes back depends on nextAd in this director's cloned config. A null
            // plan, or a plan for which the factory returns no manager, ends in onLoadADError
            // below.
            AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean = commonAdConfig.nextAd(this.position, adStyle);
            if (planBean != null) {
                AbsAdPlatformManager absAdPlatformManager = AdPlatformManagerFactory.get(planBean);
                if (absAdPlatformManager != null) {
                    LogUtils.d("AdDebug", String.format("栏目=%1$s,广告类型:%2$s,广告位id=%3$s", this.position, adStyle.toString(), planBean.getTagid()));
                    // The early return means the error path runs only when no manager could be
                    // used. From here on, the manager reports through the listener or calls
                    // continueShowAd.
                    absAdPlatformManager.showAd(adStyle, planBean, this, adShowListener);
                    return;
                }
            }
            onLoadADError();
        }
    }

    public ADStyle getAdStyle() {
        return adStyle;
    }

    public CommonAdConfig getCommonAdConfig() {
        return commonAdConfig;
    }

    public LequAdContainer getLequAdContainer() {
        return lequAdContainer;
    }

    public LequAdContainer getLequAdContainerGdt() {
        return lequAdContainerGdt;
    }

    /**
     * Both branches call showOnError, and a failed video also shows a short "please try again
     * later" toast. Nothing happens when no listener is set.
     */
    public void onLoadADError() {
        if (this.adShowListener != null) {
            if (this.adStyle == ADStyle.VIDEO) {
                this.adShowListener.showOnError();
                ToastUtils.showShort("请稍后再试");
            } else {
                this.adShowListener.showOnError();
            }
        }
    }

    /**
     * Stores a clone rather than the config passed in, so nextAd calls made through this director
     * act on that copy. A null argument throws.
     */
    public AdDirector setCommonAdConfig(CommonAdConfig commonAdConfig) {
        this.commonAdConfig = commonAdConfig.clone();
        return this;
    }


}
