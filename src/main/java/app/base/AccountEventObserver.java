/*
 * Reacts to account events from an observable source: on event type 4 it clears cloud-related
 * preferences through the held AccountManager, then opens the one-key login screen.
 */
package app.base;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;

import app.ad.listeners.ActivityNavigator;

public class AccountEventObserver implements Observer<UserAccountEvent> {

    public final AccountManager accountManager;

    public AccountEventObserver(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onChanged(UserAccountEvent userAccountEvent) {
        // Any other event type is ignored.
        if (userAccountEvent.eventType.intValue() == 4) {
            AccountManager.onUserLogout(accountManager);
            ActivityNavigator.openOneKeyLogin();
        }
    }
}
