/*
 * Swallows long clicks: returning true marks the event as consumed, so the view's default
 * long-press behaviour does not run.
 */
package app.home;

import android.view.View;

import com.lanrorex.manage.biz.home.HomeActivity;

public class HomeLongClickListener implements View.OnLongClickListener {

    public final HomeActivity activity;

    public HomeLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
