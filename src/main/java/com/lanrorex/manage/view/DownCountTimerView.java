/*
 * start fixes endTime as the current elapsedRealtime plus downCountTime, then runs tick at once.
 * tick recomputes the time left from the clock on every run and reposts itself a second later, so
 * late posts do not add up to drift. Once nothing is left it shows 0, calls the listener and stops
 * reposting.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows the seconds left of a countdown given in milliseconds and tells the listener at the end. */
public class DownCountTimerView extends AppCompatTextView {
    public interface DownCountTimerListener {
        void onFinish();
    }

    public DownCountTimerListener listener;
    public long downCountTime;
    public long endTime;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                setText("0");
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            // Rounds up to whole seconds. For example, 2500 ms left shows 3 and 1 ms shows 1, so 0
            // appears only at the end.
            setText(String.valueOf((left + 999) / 1000));
            postDelayed(this, 1000L);
        }
    };

    public DownCountTimerView(Context context) {
        super(context);
    }

    public DownCountTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownCountTimerListener(DownCountTimerListener listener) {
        this.listener = listener;
    }

    public void setDownCountTime(long millis) {
        this.downCountTime = millis;
    }

    public void start() {
        // Removes any pending tick, so restarting does not run two repost chains at once.
        removeCallbacks(tick);
        // elapsedRealtime is not affected by wall-clock changes. With downCountTime 0, the first
        // tick shows 0 and calls onFinish immediately.
        endTime = SystemClock.elapsedRealtime() + downCountTime;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops reposting after detach. Reattaching does not resume the countdown, so start must
        // be called again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
