/*
 * Singleton created at class load whose constructor binds a static observer to itself;
 * registerAccountObserver subscribes that observer forever to the account source, and its logout
 * path resets the save-task flag and rookie award date.
 */
package app.base;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;

import app.prefs.AppPrefs;

public class AccountManager {

    public static AccountManager instance = new AccountManager();
    public static Observer<UserAccountEvent> accountObserver;

    public AccountManager() {
        // Each new instance replaces the static observer.
        accountObserver = new AccountEventObserver(this);
    }

    public static AccountManager getInstance() {
        return instance;
    }

    public static void onUserLogout(AccountManager accountManager) {
        accountManager.clearCloudSettings();
    }

    public final void clearCloudSettings() {
        // 重置保存任务标记
        AppPrefs.setSaveTask(false);
        // 清空新人奖励日期
        AppPrefs.setRookieAwardDate("");
    }

    public void registerAccountObserver() {
        app.account.AccountManager.getInstance().observeForever(accountObserver);
    }
}
