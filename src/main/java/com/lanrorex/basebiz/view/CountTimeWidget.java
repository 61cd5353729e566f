package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.function.Consumer;
import java.util.function.Function;

import app.ui.timer.CountTimeRunnable;

/**
 * A text that counts seconds down to zero, once a second, showing each value through a
 * formatter; the listener hears when zero is reached.
 */
public class CountTimeWidget extends AppCompatTextView {

    private int remaining;
    private boolean stopped = true;
    private Function<Integer, String> formatter;
    private Consumer<Object> finishCallback;
    private CountTimeRunnable ticker;

    public CountTimeWidget(Context context) {
        super(context);
    }

    public CountTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownListener(Consumer<Object> listener) {
        this.finishCallback = listener;
    }

    public void startCountDown(int seconds, Function<Integer, String> formatter) {
        stopCountDown();
        this.formatter = formatter;
        this.remaining = seconds;
        this.stopped = false;
        ticker = new CountTimeRunnable(this);
        post(ticker);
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
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public static boolean isStopped(CountTimeWidget widget) {
        return widget.stopped;
    }

    public static void onTick(CountTimeWidget widget) {
        int value = Math.max(widget.remaining, 0);
        widget.setText(widget.formatter != null ? widget.formatter.apply(value) : String.valueOf(value));
    }

    public static int getRemaining(CountTimeWidget widget) {
        return widget.remaining;
    }

    public static void setRemaining(CountTimeWidget widget, int remaining) {
        widget.remaining = remaining;
    }

    public static Consumer<Object> getFinishCallback(CountTimeWidget widget) {
        return widget.finishCallback;
    }
}
