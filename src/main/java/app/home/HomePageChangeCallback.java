/*
 * Mirrors pager swipes back onto the bottom navigation view, the reverse direction of
 * HomeNavigationListener. Scroll events only pass through to the base class.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.manage.biz.home.HomeActivity;

public class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final HomeActivity activity;

    public HomePageChangeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as the navigation item index, so pages and menu items
        // must be in the same order.
        activity.navigationView.setCurrentItem(position);
    }
}
