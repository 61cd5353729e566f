/*
 * Ad callback that sends the user to EnvironmentManagerActivity once an ad closes or fails. Most
 * events are forwarded unchanged to AdEventDispatcher or AdCloseDispatcher, with this listener as
 * the argument. Only the close and error callbacks act locally, and both dismiss the host's
 * loading indicator first.
 */
package app.ad.listeners;

import android.app.Activity;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;
import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.environment.EnvironmentManagerActivity;

import app.base.BaseActivity;

public final class EnvironmentAdListener implements AdShowListener {

    /**
     * Kept only to dismiss the host's loading indicator. A host that is not a BaseActivity, or is
     * null, fails the instanceof checks and is left untouched. The listener holds this reference
     * for as long as the listener itself lives.
     */
    public final Activity hostActivity;

    public EnvironmentAdListener(Activity activity) {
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
        // Follows the same path as the error callback, so the environment screen opens whether the
        // ad finishes or fails.
        LogUtils.e("播放正常结束");
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).dismissLoading();
        }
        ActivityUtils.startActivity(EnvironmentManagerActivity.class);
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
     * An error logs, dismisses the host's loading indicator and opens the environment screen.
     */
    @Override
    public void showOnError() {
        LogUtils.e("播放异常");
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).dismissLoading();
        }
        ActivityUtils.startActivity(EnvironmentManagerActivity.class);
    }
}
