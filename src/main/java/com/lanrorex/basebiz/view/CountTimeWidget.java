/*
 * Runs the same countdown as CountDownWidget with only the ticker swapped: newTicker returns a
 * CountTimeRunnable, and start, stop and display work as in the parent.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.timer.CountTimeRunnable;

/**
 * The count-down text of CountDownWidget, ticked by CountTimeRunnable.
 */
public class CountTimeWidget extends CountDownWidget {

    public CountTimeWidget(Context context) {
        super(context);
    }

    public CountTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by startCountDown on each start.
     */
    @Override
    protected Runnable newTicker() {
        return new CountTimeRunnable(this);
    }
}
