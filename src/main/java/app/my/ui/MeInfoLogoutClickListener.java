/*
 * Logout button handler for MeInfoActivity. It reports a click event, then builds a two-button
 * message dialog, stores it in activity.profileView and shows it. Only the negative button acts:
 * it dismisses the dialog, logs the account out and finishes the activity. The positive button
 * gets a null listener.
 */
package app.my.ui;

import android.view.View;

import com.lanrorex.manage.biz.home.my.MeInfoActivity;
import com.lanrorex.uu.R;

import app.account.AccountManager;
import app.dialog.MessageDialogBuilder;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

public class MeInfoLogoutClickListener implements View.OnClickListener {
    public final MeInfoActivity activity;

    public MeInfoLogoutClickListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportAct("20000019", "", LogConfig.value, "", "点击", "click");
        MeInfoActivity meInfoActivity = activity;
        MessageDialogBuilder builder = new MessageDialogBuilder(meInfoActivity);
        // create() is called before the message, title and buttons are set on the builder.
        builder.create();
        builder.setMessage(activity.getString(R.string.str_tcdl));
        builder.setTitle(activity.getString(R.string.str_qdtcdl));
        builder.setNegativeButton(null, v1 -> {
            activity.profileView.dismiss();
            AccountManager.getInstance().logout();
            activity.finish();
        });
        builder.setPositiveButton(null, null);
        // Stored before show() because the negative button's listener reads activity.profileView
        // at click time to dismiss the dialog.
        meInfoActivity.profileView = builder;
        activity.profileView.show();
    }
}
