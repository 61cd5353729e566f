/*
 * Runs the same per-second loop for CountTimeWidget: a stopped widget ends it; otherwise onTick
 * runs, the runnable reposts itself after 1000 ms while remaining is above zero, and at zero or
 * below the finish callback, if set, receives null.
 */
package app.ui.timer;

import com.lanrorex.basebiz.view.CountTimeWidget;

public class CountTimeRunnable implements Runnable {

    public final CountTimeWidget widget;

    public CountTimeRunnable(CountTimeWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        if (CountTimeWidget.isStopped(widget)) return;

        CountTimeWidget.onTick(widget);
        if (CountTimeWidget.getRemaining(widget) > 0) {
            widget.postDelayed(this, 1000);
        } else {
            if(CountTimeWidget.getFinishCallback(widget) != null){
                CountTimeWidget.getFinishCallback(widget).accept(null);
            }
        }

        // The finishing run still decrements, so remaining ends at -1.
        CountTimeWidget.setRemaining(widget, CountTimeWidget.getRemaining(widget) - 1);
    }
}
