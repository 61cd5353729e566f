/*
 * setData drops the old cells and adds one equal-width TextView per item. Each cell shows the day
 * above "+bonus" and is selected only when is_complete equals 1. Each cell's
 * SignInRecordClickListener receives the view and its item, and getClickListener exposes the
 * stored callback to it.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.manage.biz.home.task.bean.SignInItemBean;

import java.util.List;

import app.ui.listener.SignInRecordClickListener;

/** A row of sign-in days; a tap on a day hands it to the click listener. */
public class SignInRecordView extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(SignInItemBean item);
    }

    public OnItemClickListener clickListener;

    public SignInRecordView(Context context) {
        super(context);
    }

    public SignInRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnItemClickListener getClickListener(SignInRecordView view) {
        return view.clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(List<SignInItemBean> items) {
        // Clears first, so repeated calls replace the row instead of appending. A null list leaves
        // the row empty.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (SignInItemBean item : items) {
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            // For example, day 3 with bonus 50 shows "3" above "+50".
            day.setText(item.getDay() + "\n+" + item.getBonus());
            day.setSelected(item.getIs_complete() == 1);
            day.setOnClickListener(new SignInRecordClickListener(this, item));
            // LinearLayout defaults to horizontal, so width 0 with weight 1 gives equal shares.
            // For example, 7 days in a 700 px row get 100 px each.
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
