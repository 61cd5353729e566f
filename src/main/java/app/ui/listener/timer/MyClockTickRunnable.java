/*
 * Drives one tick of a flip-style countdown clock. Each run reads the seconds digit, decrements
 * the view's remaining count and, once that count is at or below zero, flips digits to borrow from
 * minutes, hours or days. When no day is left, it stops the clock and calls the finish listener.
 * While the clock runs, the runnable reposts itself on the host view every second; otherwise it
 * removes its pending callbacks.
 */
package app.ui.listener.timer;

import android.util.Log;

import com.lanrorex.manage.view.timeticker.MyClockView;

/**
 * MyClockView 的定时刷新 Runnable
 */
public class MyClockTickRunnable implements Runnable {

    public final MyClockView clockView;

    public MyClockTickRunnable(MyClockView clockView) {
        this.clockView = clockView;
    }

    @Override
    public void run() {
        // The seconds value is read before the decrement, so every branch below tests the value
        // from before this tick.
        int preSeconds = MyClockView.getSecondsView(clockView).getCurrentValue();
        MyClockView.decrementRemaining(clockView);

        // While remaining is above zero, the tick only reschedules itself; digits change only once
        // it reaches zero or below.
        if (MyClockView.getRemaining(clockView) <= 0L) {
            // A seconds digit above zero just flips the seconds. At zero, the clock has to borrow
            // from a larger unit.
            if (preSeconds <= 0) {
                int preMinutes = clockView.getClockMinValue() - 1;
                // For example, at 5 minutes 0 seconds, preMinutes is 4, so the minutes flip and
                // the seconds are reset to "60" and flipped.
                if (preMinutes >= 0 && preSeconds == 0) {
                    MyClockView.getMinutesView(clockView).flip();
                    MyClockView.getSecondsView(clockView).setClockTime("60");
                    MyClockView.getSecondsView(clockView).flip();
                } else if (clockView.getClockHourValue() - 1 >= 0 && preMinutes < 0 && preSeconds == 0) {
                    MyClockView.getHoursView(clockView).flip();
                    MyClockView.getMinutesView(clockView).setClockTime("60");
                    MyClockView.getMinutesView(clockView).flip();
                    MyClockView.getSecondsView(clockView).setClockTime("60");
                    MyClockView.getSecondsView(clockView).flip();
                } else {
                    // preDays + 1 equals the current day value, so the days digit is reset to its
                    // own value before all four units flip together, with hours restarting from
                    // "24".
                    int preDays = clockView.getClockDayValue() - 1;
                    if (preDays >= 0) {
                        Log.e("day----->", preDays + "    ");
                        MyClockView.getSecondsView(clockView).setClockTime("60");
                        MyClockView.getMinutesView(clockView).setClockTime("60");
                        MyClockView.getHoursView(clockView).setClockTime("24");
                        MyClockView.getDaysView(clockView).setClockTime((preDays + 1) + "");

                        MyClockView.getSecondsView(clockView).flip();
                        MyClockView.getMinutesView(clockView).flip();
                        MyClockView.getHoursView(clockView).flip();
                        MyClockView.getDaysView(clockView).flip();
                    } else {
                        // No day is left, so running goes false and the finish listener is called.
                        // Because running is now false, the tail removes the callbacks instead of
                        // reposting.
                        MyClockView.setRunning(clockView, false);
                        if (MyClockView.getOnFinishListener(clockView) != null) {
                            MyClockView.getOnFinishListener(clockView).onFinish();
                        }
                    }
                }
            } else {
                MyClockView.getSecondsView(clockView).flip();
            }
        }

        if (MyClockView.isRunning(clockView)) {
            // Reposting with a 1000 ms delay keeps one tick per second for as long as running
            // stays true.
            MyClockView.getHostView(clockView).postDelayed(this, 1000L);
        } else {
            MyClockView.getHostView(clockView).removeCallbacks(this);
        }
    }
}
