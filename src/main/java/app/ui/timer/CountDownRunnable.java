/*
 * Runs one tick of a CountDownWidget countdown. Unless the widget is stopped, it ticks and reposts
 * itself one second later while remaining is positive; otherwise it fires the finish callback.
 * Either way it then decrements remaining.
 */
package app.ui.timer;

import com.lanrorex.basebiz.view.CountDownWidget;

public class CountDownRunnable implements Runnable {

    public final CountDownWidget widget;

    public CountDownRunnable(CountDownWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        if (CountDownWidget.isStopped(widget)) return;

        CountDownWidget.onTick(widget);
        if (CountDownWidget.getRemaining(widget) > 0) {
            widget.postDelayed(this, 1000);
        } else {
            if(CountDownWidget.getFinishCallback(widget) != null){
                CountDownWidget.getFinishCallback(widget).accept(null);
            }
        }

        // The decrement runs after onTick, so each tick sees the value before it; a run that
        // starts at remaining 1 leads to a run that sees 0 and finishes.
        CountDownWidget.setRemaining(widget, CountDownWidget.getRemaining(widget) - 1);
    }
}
