/*
 * Runs when the 5-second splash timeout fires and forces the hand-off to home.
 */
package app.splash;

import io.reactivex.rxjava3.functions.Consumer;

import app.core.util.LaunchTimer;

public class TimeoutConsumer implements Consumer<Boolean> {
    public final SplashFragment fragment;

    public TimeoutConsumer(SplashFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void accept(Boolean aBoolean) {
        //强制跳出
        LaunchTimer.logElapsed("强制跳出检测到超时仍未结束splash页面");
        // Called before finishSplash because finishSplash returns early when the fragment is
        // hidden, and this way HOME_INIT is still posted.
        SplashFragment.callInitHome(fragment);
        SplashFragment.callFinishSplash(fragment);
    }
}
