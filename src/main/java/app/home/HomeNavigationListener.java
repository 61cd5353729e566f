/*
 * Keeps the home pager in step with the bottom navigation bar: the tapped menu item's position in
 * the navigation view becomes the pager's current page.
 */
package app.home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrorex.manage.biz.home.HomeActivity;

public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Passing false switches pages without the smooth-scroll animation; returning true lets
        // the navigation view show the item as selected.
        this.activity.pager.setCurrentItem(this.activity.navigationView.getMenuItemPosition(menuItem), false);
        return true;
    }
}
