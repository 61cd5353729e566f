/*
 * Listener for the video shown from WifiGuardClickListener. Most ad events are passed unchanged to
 * AdEventDispatcher or AdCloseDispatcher along with this listener. The close event instead logs
 * and calls triggerActivateGuard on the owner's activity, so the guard starts only once the video
 * is closed.
 */
package app.wifi.listener;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

public class WifiVideoAdListener implements AdShowListener {

    public final WifiGuardClickListener owner;

    public WifiVideoAdListener(WifiGuardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void loadSuccess(Object ad) {
        AdEventDispatcher.loadSuccess(this, ad);
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }

    @Override
    public void showOnError() {
        // A show error is only logged; only the close callback starts the guard.
        LogUtils.e("播放异常");
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        GreenWifiActivity.triggerActivateGuard(owner.activity);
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
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void showMillisUntilFinished(long millisUntilFinished) {
        AdEventDispatcher.showMillisUntilFinished(this, millisUntilFinished);
    }
}
