/*
 * Receives the splash ad callbacks for one ad request. Only load, close and error drive the
 * splash. A loaded ad marks the ad as showing and cancels the splash timeout, so a long ad is not
 * cut off. A close or an error emits true, so SplashSubscriber finishes the splash. The remaining
 * callbacks are forwarded unchanged to the shared dispatchers.
 */
package app.splash;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import app.core.util.LaunchTimer;

import adsdk.shadow.show.listener.support.AdCloudControlDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class SplashAdListener implements AdShowListener {
    public final SplashAdEmitter owner;
    public final ObservableEmitter emitter;

    public SplashAdListener(SplashAdEmitter emitter1, ObservableEmitter emitter2) {
        owner = emitter1;
        emitter = emitter2;
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void loadSuccess(Object object) {
        LaunchTimer.logElapsed("splash广告已加载");
        SplashFragment.setAdShowing(owner.fragment, true);
        // Once the ad has loaded, the 5-second timeout from scheduleSplashTimeout no longer
        // applies, and the ad's own close or error callback ends the splash.
        SplashFragment.callCancelTimeout(owner.fragment);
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
        LaunchTimer.logElapsed("splash广告展示完毕");
        SplashFragment.callCancelTimeout(owner.fragment);
        // Emitting true makes SplashSubscriber call finishSplash.
        emitter.onNext(true);
        SplashFragment.setAdShowing(owner.fragment, false);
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
    public void showMillisUntilFinished(long millisUntilFinished) {
        AdEventDispatcher.showMillisUntilFinished(this, millisUntilFinished);
    }

    @Override
    public void showOnPelviBex() {
        AdCloudControlDispatcher.showOnPelviBex(this);
    }

    @Override
    public void showOnError() {
        LaunchTimer.logElapsed("splash广告展示失败");
        // A failed ad still emits true so the splash ends instead of waiting; finishSplash then
        // cancels any pending timeout.
        emitter.onNext(true);
        SplashFragment.setAdShowing(owner.fragment, false);
    }
}
