/*
 * Source that shows the splash ad in the fragment's ad container. It hands the emitter to a
 * SplashAdListener, which emits true once the ad closes or fails.
 */
package app.splash;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import app.ad.AdLocalConfig;
import app.core.util.LaunchTimer;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class SplashAdEmitter implements ObservableOnSubscribe<Boolean> {
    public final SplashFragment fragment;

    public SplashAdEmitter(SplashFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
        LaunchTimer.logElapsed("检测到广告配置已加载结束，开始加载和展示广告");
        // Needs the binding set in onCreateView; loadAd subscribes this on the main thread because
        // it touches views.
        AdvManager.showSplashAdv(AdLocalConfig.splashText, SplashFragment.getBinding(fragment).adContainer,
                new SplashAdListener(this, emitter));
    }
}
