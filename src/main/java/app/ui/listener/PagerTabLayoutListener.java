/*
 * Runs once after the strip's first global layout. It unregisters itself, copies the ViewPager's
 * current page into the strip's current position and scrolls the strip to that tab with zero
 * offset.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.lanrorex.manage.view.PagerSlidingTabStrip;

public class PagerTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PagerSlidingTabStrip strip;

    public PagerTabLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onGlobalLayout() {
        strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        PagerSlidingTabStrip.setCurrentPosition(strip, PagerSlidingTabStrip.getViewPager(strip).getCurrentItem());
        // The position is stored first because the scroll reads it back. For example, if the pager
        // is on page 2, the strip scrolls to child 2.
        PagerSlidingTabStrip.scrollToChild(strip, PagerSlidingTabStrip.getCurrentPosition(strip), 0);
    }
}
