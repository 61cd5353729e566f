/*
 * start stops any running countdown, stores and shows the starting value, then subscribes a
 * one-second interval. That interval is limited to the given number of ticks and delivered on the
 * main thread to CountDownTickConsumer, which receives the view. remaining holds the current
 * value, read and written through the static accessors. stop disposes the subscription, and
 * detaching from the window calls it.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.listener.CountDownEqualsPredicate;
import app.ui.listener.CountDownTickConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Counts seconds down to zero and shows the rest as HH:mm:ss. */
public class CountDownView extends AppCompatTextView {
    public long remaining;
    public Disposable disposable;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static long getRemaining(CountDownView view) {
        return view.remaining;
    }

    public static void setRemaining(CountDownView view, long remaining) {
        view.remaining = remaining;
    }

    /**
     * Clamps negative values to 0 before formatting. For example, 3725 shows as 01:02:05. Hours
     * are not capped at 24, so 360000 shows as 100:00:00.
     */
    public static void updateText(CountDownView view, long seconds) {
        long s = Math.max(seconds, 0);
        view.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
    }

    public void start(long seconds) {
        // Disposes any earlier interval, so a second start does not leave two tickers updating the
        // same text.
        stop();
        remaining = seconds;
        updateText(this, seconds);
        // take(seconds) ends the stream after that many ticks. Zero seconds completes at once with
        // no tick, and a negative value makes take throw.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountDownTickConsumer(this));
    }

    public boolean isRemaining(long value) {
        return new CountDownEqualsPredicate(this).test(value);
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
