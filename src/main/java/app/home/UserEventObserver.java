/*
 * Responds to every user-account event, whatever it contains, by asking the home activity to show
 * the new-member bonus.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.manage.biz.home.HomeActivity;

public class UserEventObserver implements Observer<UserAccountEvent> {

    public final HomeActivity activity;

    public UserEventObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserAccountEvent userAccountEvent) {
        this.activity.showNewMemberBonus();
    }
}
