/*
 * Custom FrameLayout that inflates its own countdown layout and drives the countDownView inside
 * it. A caller passes a duration in seconds to setCountDownTime, which converts it to milliseconds
 * and starts the child timer. The view also holds an RxJava Disposable, which is disposed when the
 * view leaves the window.
 */
package com.lanrorex.manage.biz.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.feature.binding.WelcomeCountDownBinding;

import io.reactivex.rxjava3.disposables.Disposable;

public class WelcomeCountDownView extends FrameLayout {

    public Disposable countDownDisposable;
    public long countDownTime = 0; //倒计时时间

    public WelcomeCountDownBinding binding;

    public WelcomeCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public WelcomeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelcomeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each shorter constructor delegates here, so binding is inflated whether the view is created
     * from code or from XML.
     */
    public WelcomeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    public final void initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = WelcomeCountDownBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public final void cancelCountDown() {
        // The null and isDisposed checks make repeated calls harmless, for example from
        // onDetachedFromWindow after a manual cancel.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    public void setCountDownTime(long totalSeconds) {
        this.countDownTime = totalSeconds;
        Log.d("totalSeconds", "totalSeconds = " + countDownTime);
        binding.countDownView.setDownCountTimerListener(() -> {});
        binding.countDownView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Seconds become milliseconds, so 5 becomes 5000 ms.
        binding.countDownView.setDownCountTime(totalSeconds * 1000L);
        binding.countDownView.start();
    }
}
