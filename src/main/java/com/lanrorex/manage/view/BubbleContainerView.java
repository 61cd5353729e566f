/*
 * setBubbles copies the given list into bubbles, registers a pre-draw listener and requests
 * layout. layoutBubbles rebuilds one TextView per entry from the container's current width and
 * height, so positions only make sense once the view has been measured. Each bubble's click
 * listener receives the view and its BubbleInfo, and getClickListener exposes the stored callback
 * to it.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.BubbleItemClickListener;
import app.ui.listener.BubbleViewPreDrawListener;

/** Shows the gold bubbles of the home page; a tap hands the bubble to the click listener. */
public class BubbleContainerView extends FrameLayout {
    public interface OnBubbleClickListener {
        void onItemClick(BubbleInfo info);
    }

    public OnBubbleClickListener clickListener;
    public final List<BubbleInfo> bubbles = new ArrayList<>();

    public BubbleContainerView(Context context) {
        super(context);
    }

    public BubbleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnBubbleClickListener getClickListener(BubbleContainerView view) {
        return view.clickListener;
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list move
     * no bubbles. Passing null clears all bubbles. Each call registers one more pre-draw listener.
     */
    public void setBubbles(List<BubbleInfo> list) {
        bubbles.clear();
        if (list != null) {
            bubbles.addAll(list);
        }
        getViewTreeObserver().addOnPreDrawListener(new BubbleViewPreDrawListener(this));
        requestLayout();
        invalidate();
    }

    /** Puts one bubble view per entry, spread over the width of the container. */
    public static void layoutBubbles(BubbleContainerView view) {
        // Drops the previous bubble views first, so repeated layouts replace the bubbles instead
        // of stacking duplicates.
        view.removeAllViews();
        int count = view.bubbles.size();
        int width = view.getWidth();
        for (int i = 0; i < count; i++) {
            BubbleInfo info = view.bubbles.get(i);
            TextView bubble = new TextView(view.getContext());
            bubble.setGravity(Gravity.CENTER);
            bubble.setText(String.valueOf(info.getBonus()));
            bubble.setOnClickListener(new BubbleItemClickListener(view, info));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Spreads bubbles evenly from the left edge. For example, width 900 with 3 bubbles
            // gives left margins 0, 300 and 600. Inside the loop count is always above 0.
            lp.leftMargin = count > 0 ? width * i / count : 0;
            // Alternates rows: even indexes sit at the top, odd ones a third of the height down.
            // With height 300 the margins are 0, 100, 0, 100 and so on.
            lp.topMargin = (i % 2) * view.getHeight() / 3;
            view.addView(bubble, lp);
        }
    }
}
