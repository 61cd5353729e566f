// Stand-in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx (BottomNavigationViewEx
// library): material's BottomNavigationView with position-based selection, access to its item views and
// a switch for the label scale/shift animation.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.lang.reflect.Field;

public class BottomNavigationViewEx extends BottomNavigationView {

    /** Per item: shiftAmount, scaleUpFactor, scaleDownFactor and large label size before animation was turned off. */
    private float[][] mSavedAnimation;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The item views, in menu order. */
    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        Menu menu = getMenu();
        NavigationBarMenuView menuView = (NavigationBarMenuView) getMenuView();
        BottomNavigationItemView[] views = new BottomNavigationItemView[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            views[i] = (BottomNavigationItemView) menuView.findItemView(menu.getItem(i).getItemId());
        }
        return views;
    }

    /** The menu position of {@code item}, or -1 when it is not in this view's menu. */
    public int getMenuItemPosition(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return -1;
    }

    /** The position of the selected item, or -1 when none is. */
    public int getCurrentItem() {
        Menu menu = getMenu();
        int selectedId = getSelectedItemId();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == selectedId) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the item at {@code index}, as a tap on it would (the selection listener is told). */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    /**
     * Turns the labels' scale and shift animation on selection off (both labels the small size, no
     * shift) or back on.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        BottomNavigationItemView[] views = getBottomNavigationItemViews();
        try {
            Field shiftAmount = NavigationBarItemView.class.getDeclaredField("shiftAmount");
            Field scaleUpFactor = NavigationBarItemView.class.getDeclaredField("scaleUpFactor");
            Field scaleDownFactor = NavigationBarItemView.class.getDeclaredField("scaleDownFactor");
            Field smallLabel = NavigationBarItemView.class.getDeclaredField("smallLabel");
            Field largeLabel = NavigationBarItemView.class.getDeclaredField("largeLabel");
            shiftAmount.setAccessible(true);
            scaleUpFactor.setAccessible(true);
            scaleDownFactor.setAccessible(true);
            smallLabel.setAccessible(true);
            largeLabel.setAccessible(true);
            if (!enable && mSavedAnimation == null) {
                mSavedAnimation = new float[views.length][];
                for (int i = 0; i < views.length; i++) {
                    BottomNavigationItemView view = views[i];
                    TextView small = (TextView) smallLabel.get(view);
                    TextView large = (TextView) largeLabel.get(view);
                    mSavedAnimation[i] = new float[]{shiftAmount.getFloat(view), scaleUpFactor.getFloat(view),
                            scaleDownFactor.getFloat(view), large.getTextSize()};
                    shiftAmount.setFloat(view, 0f);
                    scaleUpFactor.setFloat(view, 1f);
                    scaleDownFactor.setFloat(view, 1f);
                    large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
                }
            } else if (enable && mSavedAnimation != null) {
                for (int i = 0; i < views.length && i < mSavedAnimation.length; i++) {
                    BottomNavigationItemView view = views[i];
                    shiftAmount.setFloat(view, mSavedAnimation[i][0]);
                    scaleUpFactor.setFloat(view, mSavedAnimation[i][1]);
                    scaleDownFactor.setFloat(view, mSavedAnimation[i][2]);
                    ((TextView) largeLabel.get(view)).setTextSize(TypedValue.COMPLEX_UNIT_PX, mSavedAnimation[i][3]);
                }
                mSavedAnimation = null;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("BottomNavigationItemView has changed", e);
        }
        // Lay the items out again with the new factors.
        for (View view : views) {
            ((BottomNavigationItemView) view).setChecked(((BottomNavigationItemView) view).getItemData().isChecked());
        }
        ((View) getMenuView()).requestLayout();
        return this;
    }
}
