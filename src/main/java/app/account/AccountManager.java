/*
 * Keeps the signed-in account as a process-wide singleton. The constructor restores it from the
 * "account" key in SpCache as JSON, saveAccount replaces it in memory and on disk, updateUserInfo
 * merges login data into it, and logout clears it. Changes made through updateUserInfo and logout
 * are posted as UserAccountEvent on LiveEventBus, which observe, observeForever and removeObserver
 * subscribe to. Most readers copy the volatile field into a local first, so a concurrent logout
 * cannot null it between the check and the call.
 */
package app.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;

import d.a.a.h.prefs.SpCache;

public class AccountManager {
    public static volatile AccountManager instance;

    /**
     * Double-checked locking: the volatile field lets other threads see the instance only once it
     * is fully constructed.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            //双重检查锁定
            synchronized (AccountManager.class) {
                if (instance == null) {  //判断是否为null
                    instance = new AccountManager(); //为null，创建对象实例
                }
            }
        }
        return instance;
    }

    public volatile AccountInfo accountInfo;

    public AccountManager() {
        loadAccount();
    }

    /**
     * True only for the four listed codes; any other value, including 0 and negatives, gives
     * false.
     */
    public static boolean isThirdPartyType(int type) {
        return type == 6 || type == 7 || type == 8 || type == 9;
    }

    /**
     * Returns null both when nobody is logged in and when the account has no entry for that type.
     */
    public AccountInfo.PlatformInfoBean getPlatformInfo(int type) {
        AccountInfo info = accountInfo;
        return info != null ? info.findPlatformInfo(type) : null;
    }

    public synchronized boolean isLoggedIn() {
        return accountInfo != null;
    }

    /**
     * Whether a WeChat account (platform type 2) is bound.
     */
    public boolean hasPlatformInfo() {
        return getPlatformInfo(2) != null;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observe(owner, observer);
    }

    public void observeForever(@NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observeForever(observer);
    }

    public void removeObserver(@NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).removeObserver(observer);
    }

    public String getLoginToken() {
        AccountInfo info = accountInfo;
        return info != null ? info.getLogin_token() : null;
    }

    public String getMobile() {
        return accountInfo != null ? accountInfo.getMobile() : "";
    }

    public String getUid() {
        AccountInfo info = accountInfo;
        return info != null ? info.getUid() : "";
    }

    /**
     * Missing or empty JSON leaves accountInfo unchanged, which is null on first start, and a
     * parse failure is logged and also leaves it unchanged. On success the parsed account goes
     * through saveAccount and is written back to the store.
     */
    public final synchronized void loadAccount() {
        String json = (SpCache.store.getString("account", null));
        if (ObjectUtils.isNotEmpty(json)) {
            try {
                AccountInfo info = GsonUtils.fromJson(json, AccountInfo.class);
                saveAccount(info);
            } catch (Exception ex) {
                LogUtils.e(ex);
            }
        }
    }

    public void saveAccount(AccountInfo info) {
        this.accountInfo = info;
        SpCache.store.put("account", GsonUtils.toJson(info));
    }

    /**
     * 在更新UserInfoData 后调用更新
     */
    public synchronized void updateUserInfo(UserInfoData data, int eventType) {
        // The AccountInfo inside data becomes the new account. Fields held at the top level of
        // data are copied onto it first so they are persisted with it. A null data or missing user
        // info returns without saving or posting.
        AccountInfo userInfo = data != null ? data.getUserInfo() : null;
        if (userInfo == null)
            return;

        userInfo.setFirst_login(data.getFirst_login());
        userInfo.setInvite_code(data.getInvite_code());
        userInfo.setLogin_token(data.getLogin_token());
        userInfo.setRegister_bonus(data.getRegister_bonus());

        userInfo.setIs_lock(data.getIs_lock());
        saveAccount(userInfo);

        SpCache.store.put("account", GsonUtils.toJson(userInfo));

        // Posting after the save means observers that call getAccountInfo already get the new
        // account.
        LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(accountInfo, eventType));
    }

    /**
     * 登出
     */
    public synchronized void logout() {
        this.accountInfo = null;
        SpCache.store.put("account", "");

        // Observers receive a null account with event type 4. The stored value becomes an empty
        // string, so the next loadAccount finds nothing to restore.
        LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(null, 4));
    }
}
