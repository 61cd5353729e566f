/*
 * Reacts to any value on the observed stream by having the JunkScanner singleton set up its
 * categories with the home activity; the value itself is ignored.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.lanrorex.manage.biz.home.HomeActivity;

import app.storage.JunkScanner;

public class HomeEventObserver implements Observer<Object> {

    public final HomeActivity activity;

    public HomeEventObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        JunkScanner.getInstance().initCategories(this.activity);
    }
}
