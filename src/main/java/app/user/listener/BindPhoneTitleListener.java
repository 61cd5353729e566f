/*
 * Title bar callbacks for the bind-phone screen; only the left button acts, closing the activity
 * directly, and title and right clicks are ignored.
 */
package app.user.listener;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.user.BindPhoneActivity;

public class BindPhoneTitleListener implements OnTitleBarListener {

    public final BindPhoneActivity activity;

    public BindPhoneTitleListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }
}
