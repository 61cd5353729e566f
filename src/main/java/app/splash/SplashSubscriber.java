/*
 * Terminal observer of the splash chain. A value finishes the splash, and an error is routed by
 * its message to closing the activity, opening login, or finishing anyway.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import app.rx.NoOpObserver;
import app.ad.listeners.ActivityNavigator;

import io.reactivex.rxjava3.disposables.Disposable;

public class SplashSubscriber extends NoOpObserver<Boolean> {
    public final SplashFragment fragment;

    public SplashSubscriber(SplashFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onNext(@NonNull Boolean aBoolean) {
        SplashFragment.callFinishSplash(fragment);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        LogUtils.dTag("splash", e);
        // String.valueOf turns a null message into "null", which falls to the default branch
        // instead of throwing in the switch.
        switch (String.valueOf(e.getMessage())) {
            case "disagree": {
                fragment.getActivity().finish(); // 隐私协议
                break;
            }
            case "login_fail":
                // Marks the login failure so that UserAccountObserver can finish the splash after
                // a third-party login event.
                SplashFragment.setLoginFailed(fragment, true);
                ActivityNavigator.openOneKeyLogin();
                break;
            default:
                SplashFragment.callFinishSplash(fragment);
                break;
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Passes the subscription to the fragment's disposables, next to the timeout's.
        SplashFragment.bindDisposable(fragment, d);
    }
}
