/*
 * Click handler for one tab. It switches the strip's ViewPager to the page index bound to that tab
 * at construction.
 */
package app.ui.listener;

import android.view.View;

import com.lanrorex.manage.view.PagerSlidingTabStrip;

public class PagerTabClickListener implements View.OnClickListener {
    public final PagerSlidingTabStrip strip;
    public final int page;

    public PagerTabClickListener(PagerSlidingTabStrip strip, int page) {
        this.strip = strip;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        PagerSlidingTabStrip.getViewPager(strip).setCurrentItem(page);
    }
}
