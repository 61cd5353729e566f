/*
 * Ignores clicks that come within one second of the last accepted click and passes the rest to
 * onDebouncedClick; each listener instance keeps its own timestamp.
 */
package app.ui;

import android.text.format.DateUtils;
import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    // 上次点击的毫秒数
    public long mClickTime = 0;

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View v) {
        // 获取系统当前时间
        long nowTime = Calendar.getInstance().getTimeInMillis();
        // The gap must exceed 1000 ms, and mClickTime starting at 0 lets the first click through.
        if (nowTime - mClickTime > DateUtils.SECOND_IN_MILLIS) {
            mClickTime = nowTime;
            onDebouncedClick(v);
        }
    }
}
