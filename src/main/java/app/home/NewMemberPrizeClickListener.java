/*
 * On a click, asks the home activity's view model for the new-member prize and attaches a
 * BonusObserver to the returned LiveData. The observer reads the dialog, activity and account held
 * here.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.manage.biz.home.HomeActivity;

import app.bonus.dialog.UserBonusDialog;

public class NewMemberPrizeClickListener implements View.OnClickListener {

    public final UserBonusDialog dialog;
    public final HomeActivity activity;
    public final AccountInfo userInfo;

    public NewMemberPrizeClickListener(HomeActivity activity, UserBonusDialog dialog, AccountInfo info) {
        this.activity = activity;
        this.dialog = dialog;
        this.userInfo = info;
    }

    @Override
    public void onClick(View v) {
        LiveData liveData = activity.viewModel.getNewMemberPrize();
        // The observer gets this listener and the same LiveData so it can reach the dialog and
        // account and detach itself after the first result.
        liveData.observe(activity, new BonusObserver(this, liveData));
    }
}
