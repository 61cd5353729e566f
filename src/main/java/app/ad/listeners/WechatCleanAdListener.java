/*
 * Ad callback that opens WechatCleanActivity once an ad closes or fails. Most events pass through
 * to AdEventDispatcher or AdCloseDispatcher, with this listener as the argument. Only close and
 * error are handled here, and each dismisses the host's loading indicator before starting the
 * screen.
 */
package app.ad.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;
import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.pellania.WechatCleanActivity;

import app.base.BaseActivity;
import app.core.AppBootstrap;

public final class WechatCleanAdListener implements AdShowListener {

    /**
     * Used only for the loading indicator. Hosts that are not a BaseActivity, including null, skip
     * the dismiss step but still get the screen started.
     */
    public final Activity hostActivity;

    public WechatCleanAdListener(Activity activity) {
        hostActivity = activity;
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }

    @Override
    public void loadSuccess(Object o) {
        AdEventDispatcher.loadSuccess(this, o);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).dismissLoading();
        }
        // The Intent is built on the application context from AppBootstrap.getApp(), so starting
        // the screen does not use hostActivity at all. The error callback below does the same.
        ActivityUtils.startActivity(new Intent(AppBootstrap.getApp(), WechatCleanActivity.class));
    }

    @Override
    public void onADEnd() {
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void showMillisUntilFinished(long l) {
        AdEventDispatcher.showMillisUntilFinished(this, l);
    }

    /**
     * An error logs, dismisses the loading indicator and opens WechatCleanActivity.
     */
    @Override
    public void showOnError() {
        LogUtils.e("播放异常");
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).dismissLoading();
        }
        ActivityUtils.startActivity(new Intent(AppBootstrap.getApp(), WechatCleanActivity.class));
    }
}
