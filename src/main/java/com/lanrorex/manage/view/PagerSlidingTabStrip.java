/*
 * The constructor adds one horizontal LinearLayout as the scroll view's only child. setViewPager
 * stores the pager, listens for page selection and builds the tabs. notifyDataSetChanged rebuilds
 * one equal-weight TextView per page, each with a PagerTabClickListener for its index, and
 * registers a PagerTabLayoutListener. On page selection only the matching tab is marked selected,
 * and the strip scrolls so that tab's left edge is at the start. currentPosition survives state
 * saving through SavedState.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.listener.PagerTabClickListener;
import app.ui.listener.PagerTabLayoutListener;
import app.ui.listener.SavedStateCreator;

/** Tab titles of a ViewPager in a scrolling row; the current tab is selected and kept in view. */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    public ViewPager pager;
    public int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least the scroll view's width, so the weight-1 tabs
        // share the full width when they fit.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer);
    }

    public static ViewPager getViewPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    /**
     * Walks every tab and selects only the one whose index matches. A position outside the range
     * leaves every tab unselected.
     */
    public static void setCurrentPosition(PagerSlidingTabStrip strip, int position) {
        strip.currentPosition = position;
        for (int i = 0; i < strip.tabsContainer.getChildCount(); i++) {
            strip.tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    public static int getCurrentPosition(PagerSlidingTabStrip strip) {
        return strip.currentPosition;
    }

    /**
     * Returns early when there are no tabs. getChildAt gives null for an index out of range, hence
     * the null check. For example, a tab at left 240 with offset 0 scrolls to 240, and
     * HorizontalScrollView clamps this to its scroll range.
     */
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        if (strip.tabsContainer.getChildCount() == 0) {
            return;
        }
        View child = strip.tabsContainer.getChildAt(position);
        if (child != null) {
            strip.scrollTo(child.getLeft() + offset, 0);
        }
    }

    /**
     * notifyDataSetChanged reads pager, so it must not run before this method has stored one. Each
     * call adds one more page change listener to the given pager.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(PagerSlidingTabStrip.this, position);
                scrollToChild(PagerSlidingTabStrip.this, position, 0);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // A pager without an adapter counts as zero pages and leaves the strip empty.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setFocusable(true);
            tab.setOnClickListener(new PagerTabClickListener(this, i));
            // Width 0 with weight 1 splits the space equally. For example, 4 tabs in 1080 px get
            // 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Every rebuild registers another global layout listener on the view tree.
        getViewTreeObserver().addOnGlobalLayoutListener(new PagerTabLayoutListener(this));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this class did not write goes to the parent unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Only the stored index is restored here. The tabs' selected flags are not touched by this
        // method.
        currentPosition = saved.currentPosition;
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        /**
         * Parcelable requires the CREATOR field, and SavedStateCreator rebuilds instances from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Must read in the order writeToParcel wrote: the parent's data first, then the int.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
