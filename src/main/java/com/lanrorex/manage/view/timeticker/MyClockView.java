/*
 * Shows a countdown as four equal-width text cells in a horizontal row, for days, hours, minutes
 * and seconds. start splits a second count across the cells, marks the clock running and posts
 * tickRunnable to run one second later. stop clears the flag and drops any pending post. Each cell
 * keeps its own integer, and flip lowers it by one without going below zero. The static accessors
 * take the clock as an argument and expose its cells, counter, running flag, listener and the
 * clock itself as a View.
 */
package com.lanrorex.manage.view.timeticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.timer.MyClockTickRunnable;

/** Flip clock counting down days, hours, minutes and seconds once a second. */
public class MyClockView extends LinearLayout {
    public interface OnFinishListener {
        void onFinish();
    }

    /** One digit group; flip() moves it one step down. */
    public static class FlipView extends TextView {
        /**
         * Value behind the shown text; setClockTime and flip always write both together.
         */
        public int currentValue;

        public FlipView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        public int getCurrentValue() {
            return currentValue;
        }

        /**
         * Expects a decimal integer string; anything else throws NumberFormatException. %02d pads
         * to two digits, so 7 shows as 07 while 123 keeps all three.
         */
        public void setClockTime(String time) {
            currentValue = Integer.parseInt(time);
            setText(String.format("%02d", currentValue));
        }

        public void flip() {
            // Clamps at zero: flipping a cell that holds 0 leaves it at 00.
            currentValue = Math.max(currentValue - 1, 0);
            setText(String.format("%02d", currentValue));
        }
    }

    public final FlipView daysView;
    public final FlipView hoursView;
    public final FlipView minutesView;
    public final FlipView secondsView;
    public long remaining;
    public boolean running;
    public OnFinishListener onFinishListener;
    public final MyClockTickRunnable tickRunnable = new MyClockTickRunnable(this);

    public MyClockView(Context context) {
        this(context, null);
    }

    public MyClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        daysView = addFlip(context);
        hoursView = addFlip(context);
        minutesView = addFlip(context);
        secondsView = addFlip(context);
    }

    private FlipView addFlip(Context context) {
        FlipView view = new FlipView(context);
        // Zero width with weight 1 makes the four cells share the row width equally.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public static FlipView getSecondsView(MyClockView v) {
        return v.secondsView;
    }

    public static FlipView getMinutesView(MyClockView v) {
        return v.minutesView;
    }

    public static FlipView getHoursView(MyClockView v) {
        return v.hoursView;
    }

    public static FlipView getDaysView(MyClockView v) {
        return v.daysView;
    }

    public static void decrementRemaining(MyClockView v) {
        v.remaining--;
    }

    public static long getRemaining(MyClockView v) {
        return v.remaining;
    }

    public static void setRunning(MyClockView v, boolean running) {
        v.running = running;
    }

    public static boolean isRunning(MyClockView v) {
        return v.running;
    }

    public static OnFinishListener getOnFinishListener(MyClockView v) {
        return v.onFinishListener;
    }

    public static View getHostView(MyClockView v) {
        return v;
    }

    public int getClockMinValue() {
        return minutesView.getCurrentValue();
    }

    public int getClockHourValue() {
        return hoursView.getCurrentValue();
    }

    public int getClockDayValue() {
        return daysView.getCurrentValue();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /** Starts counting down the given number of seconds. */
    public void start(long seconds) {
        // Example: 90061 seconds gives 90061/86400 = 1 day, 3661/3600 = 1 hour, 61/60 = 1 minute
        // and 1 second, shown as 01 01 01 01.
        daysView.setClockTime(String.valueOf(seconds / 86400));
        hoursView.setClockTime(String.valueOf(seconds % 86400 / 3600));
        minutesView.setClockTime(String.valueOf(seconds % 3600 / 60));
        secondsView.setClockTime(String.valueOf(seconds % 60));
        remaining = 0;
        running = true;
        // Removing first keeps a repeated start from queueing a second tick next to the old one.
        removeCallbacks(tickRunnable);
        postDelayed(tickRunnable, 1000L);
    }

    public void stop() {
        running = false;
        removeCallbacks(tickRunnable);
    }
}
