/*
 * Title-bar handler for MeInfoActivity. A left-button click finishes the activity, while title and
 * right-button clicks are ignored.
 */
package app.my.ui;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.home.my.MeInfoActivity;

public class MeInfoTitleListener implements OnTitleBarListener {
    public final MeInfoActivity activity;

    public MeInfoTitleListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
