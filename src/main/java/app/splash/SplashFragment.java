/*
 * Splash screen that runs a startup chain once, when the fragment is first resumed. The chain
 * checks privacy consent, shows a splash ad unless review mode is on, and then hands off to the
 * home screen through LiveEventBus events. A 5-second timeout, started after consent, forces the
 * hand-off if the chain stalls; it is cancelled once an ad loads or the splash finishes. Helper
 * classes reach the fragment's state through the static accessors. startSplash and initHome are
 * flag-guarded so each acts at most once per fragment.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.user.UserModel;

import app.core.AppBootstrap;
import app.account.AccountManager;
import app.core.util.LaunchTimer;
import app.base.BaseFragment;
import app.ui.binding.SplashFragmentBinding;
import app.pelvibex.PelviBexConfig;
import app.dialog.PrivacyAgreementDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {
    public PrivacyAgreementDialog dialog;
    public SplashFragmentBinding binding;
    public boolean loginFailed = false;
    public boolean homeInitialized = false;
    public Disposable splashDisposable;
    public boolean loadStarted = false;
    public boolean splashStarted = false;
    public volatile boolean splashDone = false;
    public boolean adShowing = false;
    public UserModel userModel;

    // Accessors used by the splash flow helper classes
    public static PrivacyAgreementDialog setDialog(SplashFragment fragment, PrivacyAgreementDialog dialog) {
        fragment.dialog = dialog;
        return dialog;
    }

    public static void bindDisposable(SplashFragment fragment, Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    public static boolean isLoginFailed(SplashFragment fragment) {
        return fragment.loginFailed;
    }

    public static boolean setLoginFailed(SplashFragment fragment, boolean loginFailed) {
        fragment.loginFailed = loginFailed;
        return loginFailed;
    }

    public static void callInitHome(SplashFragment fragment) {
        fragment.initHome();
    }

    public static boolean setAdShowing(SplashFragment fragment, boolean adShowing) {
        fragment.adShowing = adShowing;
        return adShowing;
    }

    public static PrivacyAgreementDialog getDialog(SplashFragment fragment) {
        return fragment.dialog;
    }

    public static void callFinishSplash(SplashFragment fragment) {
        fragment.finishSplash();
    }

    public static void callStartDelay(SplashFragment fragment) {
        fragment.scheduleSplashTimeout();
    }

    public static SplashFragmentBinding getBinding(SplashFragment fragment) {
        return fragment.binding;
    }

    public static void callCancelTimeout(SplashFragment fragment) {
        fragment.cancelTimeout();
    }

    /**
     * Resets adShowing, then returns a source that shows the ad on the main thread and emits true
     * when the ad closes or fails.
     */
    public Observable<Boolean> loadAd() {
        LaunchTimer.logElapsed("开始加载广告");
        adShowing = false;
        return Observable.create(new SplashAdEmitter(this))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public final Observable<Boolean> createPrivacyCheck() {
        return Observable.create(new PrivacyCheckEmitter(this));
    }

    public final void startSplash() {
        // onResume calls this on every resume, and the flag keeps the chain from starting a second
        // time.
        if (splashStarted) {
            return;
        }
        splashStarted = true;
        runSplashFlow();
    }

    public final void finishSplash() {
        // Cancelled first, so a pending timeout cannot call this method again after the splash has
        // ended.
        cancelTimeout();
        // When hidden, the method returns without posting SPLASH_FINISH and leaves loginFailed
        // unchanged.
        if (!isVisible()) {
            //onSplashFinish 执行但fragment已不可见，直接返回
            LaunchTimer.logElapsed("onSplashFinish 执行但fragment已不可见，直接返回");
            return;
        }
        if (AppBootstrap.isFirstOpen()) {
            AppBootstrap.setFirstOpen(false);
        }
        // Has no effect if the timeout or the account observer already posted HOME_INIT.
        initHome();

        //发送通知
        LiveEventBus.get("SPLASH_FINISH").post(null);
        LaunchTimer.logElapsed("splash 结束");
        // Clears the flag set by a "login_fail" error, so UserAccountObserver stops reacting.
        loginFailed = false;
    }

    public final void initHome() {
        // Posts HOME_INIT only once, although finishSplash, TimeoutConsumer and
        // UserAccountObserver all call this.
        if (homeInitialized) {
            return;
        }
        homeInitialized = true;
        //通知主页初始化
        LiveEventBus.get("HOME_INIT").post(null);
    }


    public final void runSplashFlow() {
        // Subscribing on the main thread lets PrivacyCheckEmitter create and show the dialog
        // there.
        createPrivacyCheck()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new AgreementFunction(this))
                .flatMap(aBoolean -> {
                    // With review mode enabled, the ad step is skipped and the agreement value
                    // goes straight to SplashSubscriber.
                    if (PelviBexConfig.isQycReviewEnabled()) {
                        return Observable.just(aBoolean);
                    }
                    return loadAd();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashSubscriber(this));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SplashFragmentBinding.inflate(inflater, container, false);
        userModel = new ViewModelProvider(this).get(UserModel.class);
        // Registers the observer that completes the splash after a failed login, passing this
        // fragment along with it.
        AccountManager.getInstance().observe(this, new UserAccountObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        startSplash();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void scheduleSplashTimeout() {
        // delay runs on RxJava's computation scheduler, so the value is moved back to the main
        // thread before TimeoutConsumer touches the fragment.
        splashDisposable = Observable.just(true)
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeoutConsumer(this));
        // Kept in splashDisposable so that cancelTimeout can stop it, and also added to the
        // fragment's disposables.
        addDisposable(splashDisposable);
    }

    public final void cancelTimeout() {
        // splashDisposable stays null until consent starts the timeout, so cancelling before then
        // does nothing.
        if (splashDisposable != null && !splashDisposable.isDisposed()) {
            splashDisposable.dispose();
        }
    }
}
