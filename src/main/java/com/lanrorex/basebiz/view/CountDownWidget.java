/*
 * Counts an integer down in a text view. startCountDown stores the start value and the formatter,
 * then posts a ticker built by newTicker, which subclasses can replace. The ticker reaches the
 * widget's state through the static accessors: it reads isStopped, the remaining value and the
 * finish callback, and shows each value through onTick. stopCountDown, or detaching from the
 * window, removes the ticker.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.function.Consumer;
import java.util.function.Function;

import app.ui.timer.CountDownRunnable;

/**
 * A text that counts seconds down to zero, once a second, showing each value through a
 * formatter; the listener hears when zero is reached.
 */
public class CountDownWidget extends AppCompatTextView {

    private int remaining;
    /**
     * Starts true, so isStopped reports no count running before the first start.
     */
    private boolean stopped = true;
    private Function<Integer, String> formatter;
    private Consumer<Object> finishCallback;
    private Runnable ticker;

    public CountDownWidget(Context context) {
        super(context);
    }

    public CountDownWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownListener(Consumer<Object> listener) {
        this.finishCallback = listener;
    }

    public void startCountDown(int seconds, Function<Integer, String> formatter) {
        // Stopping first removes any ticker still queued, so a restart never leaves two tickers
        // running.
        stopCountDown();
        this.formatter = formatter;
        this.remaining = seconds;
        this.stopped = false;
        ticker = newTicker();
        // Posted rather than run directly, so the first tick happens from the main thread's queue.
        post(ticker);
    }

    /** The runnable that ticks this widget once a second. */
    protected Runnable newTicker() {
        return new CountDownRunnable(this);
    }

    public void stopCountDown() {
        stopped = true;
        if (ticker != null) {
            removeCallbacks(ticker);
            ticker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued ticker when the view leaves the window.
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public static boolean isStopped(CountDownWidget widget) {
        return widget.stopped;
    }

    public static void onTick(CountDownWidget widget) {
        // Negative counts show as 0, and without a formatter the bare number is shown: remaining
        // -2 gives "0", while a formatter s -> s + "s" with 5 gives "5s".
        int value = Math.max(widget.remaining, 0);
        widget.setText(widget.formatter != null ? widget.formatter.apply(value) : String.valueOf(value));
    }

    public static int getRemaining(CountDownWidget widget) {
        return widget.remaining;
    }

    public static void setRemaining(CountDownWidget widget, int remaining) {
        widget.remaining = remaining;
    }

    public static Consumer<Object> getFinishCallback(CountDownWidget widget) {
        return widget.finishCallback;
    }
}
