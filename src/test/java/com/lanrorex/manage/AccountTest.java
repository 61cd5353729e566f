/*
 * Robolectric tests that drive the account screens end to end: they click real views, wait on the
 * test backend for SMS codes and server replies, and assert on AccountManager and visible text.
 * The static helpers chain into flows, such as openMeTab then loginBySms, or openProfile then
 * logout then wechatLogin, and other account tests reuse them. Network results are waited for
 * through await, which alternates short sleeps with idling. Tests that use onDevice call it first,
 * before startHome.
 */
package com.lanrorex.manage;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.my.MeInfoActivity;
import com.lanrorex.manage.biz.setting.AboutUsActivity;
import com.lanrorex.manage.biz.setting.SettingActivity;
import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.bonus.dialog.BonusReceiveDialog;
import app.bonus.dialog.UserBonusDialog;
import app.my.ui.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: SMS login, one-key login, WeChat, bind phone, profile and log out, Me page. */
public class AccountTest extends AppTestBase {

    /** A fresh install holds no account (the store and the singleton outlive a test in this JVM). */
    @Before
    public void signedOut() {
        // Wiping the stored account and nulling the singleton forces getInstance to rebuild from
        // an empty store.
        d.a.a.h.prefs.SpCache.store.clear();
        AccountManager.instance = null;
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads). */
    static void await(String what, BooleanSupplier condition) {
        // At most 400 rounds of a 25 ms sleep plus idle(50), so the wait gives up after roughly 10
        // s of sleeping; the loop stops early once the condition holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            idle(50);
        }
        // Checks once more after the loop so a timeout fails with the given description.
        assertTrue(what, condition.getAsBoolean());
    }

    static MeFragment openMeTab(ActivityController<HomeActivity> home) {
        // The splash timeout runs on RxJava's clock (real time).
        await("home tabs shown", () -> home.get().navigationView.getVisibility() == android.view.View.VISIBLE);
        // Tapping the tab item switches the page; the Me fragment is then found by type among the
        // manager's fragments.
        tap(home.get().findViewById(R.id.ui_tab_me));
        idle(500);
        for (androidx.fragment.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        // No MeFragment among them means the tab never opened.
        throw new AssertionError("no Me tab");
    }

    /** Signs in from the Me page's name: phone, SMS code from the server, privacy box, login. */
    static LoginActivity loginBySms(ActivityController<HomeActivity> home, MeFragment me, String phone) {
        // The name text opens phone login while signed out; follow picks up the LoginActivity that
        // the click started.
        me.binding.textFirst.performClick();
        LoginActivity login = follow(home.get(), LoginActivity.class).get();
        login.phoneEt.setText(phone);
        login.getCodeTv.performClick();
        await("sms code sent", () -> backend.smsCode(phone) != null);
        // Waiting for the countdown text as well as the server's record makes sure the screen
        // itself has handled the code reply before input goes on.
        await("countdown shown", () -> login.getCodeTv.getText().toString().contains("秒后重新发送"));
        login.codeEt.setText(backend.smsCode(phone));
        login.privacyCheckBox.setChecked(true);
        login.registerBt.performClick();
        // The screen finishing marks a completed login; the idle afterwards lets the account
        // change reach the Me page.
        await("login finished", login::isFinishing);
        idle(500);
        return login;
    }

    @Test
    public void smsLoginFromMePage() {
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        String phone = "13800138001";
        loginBySms(home, me, phone);

        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals(phone, AccountManager.getInstance().getMobile());
        // The masked form keeps the first three and last four digits: 13800138001 shows as
        // 138****8001.
        assertEquals("138****8001", me.binding.textFirst.getText().toString());
    }

    @Test
    public void logoutFromProfileOpensOneKeyThenPhoneLogin() {
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        loginBySms(home, me, "13800138002");

        me.binding.textFirst.performClick();
        MeInfoActivity info = follow(home.get(), MeInfoActivity.class).get();
        // For an SMS account the nickname is the masked phone, while the phone row shows the
        // number in full.
        assertEquals("138****8002", info.binding.nicknameItem.binding.itemValue.getText().toString());
        assertEquals("13800138002", info.binding.phoneItem.binding.itemValue.getText().toString());

        info.binding.logoutButton.performClick();
        idle(200);
        // tvNegative in the logout dialog is the button that signs out, as the asserts that follow
        // show.
        tap(info.profileView.binding.tvNegative);
        idle(500);
        assertTrue(info.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("请登录", me.binding.textFirst.getText().toString());

        // One-key login: the operator gateway answers 6001, so phone login opens instead.
        OneKeyLoginActivity oneKey = follow(info, OneKeyLoginActivity.class).get();
        // Idling lets the one-key attempt fail and hand over to phone login before the finish
        // check.
        idle(500);
        assertTrue(oneKey.isFinishing());
        follow(oneKey, LoginActivity.class);
    }

    /** The stand-in's WeChat user is the device's: each test runs on its own device id. */
    static void onDevice(String androidId) {
        // Writes ANDROID_ID into Settings.Secure for the running application.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
    }

    static void wechatLogin(LoginActivity login) {
        // As in SMS login, platform sign-in starts only after the privacy box is ticked; the
        // screen finishing marks success.
        login.privacyCheckBox.setChecked(true);
        login.loginWechatIv.performClick();
        await("wechat login finished", login::isFinishing);
        idle(500);
    }

    static MeInfoActivity openProfile(ActivityController<HomeActivity> home, MeFragment me) {
        me.binding.textFirst.performClick();
        return follow(home.get(), MeInfoActivity.class).get();
    }

    /** Logs out on the profile; the one-key screen falls back to phone login, which is returned. */
    static LoginActivity logout(MeInfoActivity info) {
        // The logout button opens a confirm dialog, which is tapped after a short idle; the
        // profile then starts one-key login.
        info.binding.logoutButton.performClick();
        idle(200);
        tap(info.profileView.binding.tvNegative);
        idle(500);
        OneKeyLoginActivity oneKey = follow(info, OneKeyLoginActivity.class).get();
        idle(500);
        // Returns the phone login screen that one-key login opened.
        return follow(oneKey, LoginActivity.class).get();
    }

    static String value(com.lanrorex.baselib.view.SettingItemView row) {
        // Reads the itemValue text of a profile row.
        return row.binding.itemValue.getText().toString();
    }

    @Test
    public void wechatBindOnProfileThenWechatLogin() {
        onDevice("a1b2c3d4e5f60021");
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        loginBySms(home, me, "13800138021");

        MeInfoActivity info = openProfile(home, me);
        // An account made by SMS alone starts with the platform row unbound.
        assertEquals("去绑定", value(info.binding.wechatItem));
        info.binding.wechatItem.performClick();
        await("wechat nickname shown", () -> value(info.binding.nicknameItem).startsWith("WeChat user"));
        // 2 is the userType of TPlatform.WECHAT, so the profile nickname must equal the nickname
        // stored for that platform.
        assertEquals(value(info.binding.nicknameItem), AccountManager.getInstance().getPlatformInfo(2).getNickname());

        // Signed out, WeChat sign-in finds the account it is bound to.
        wechatLogin(logout(info));
        assertEquals("13800138021", AccountManager.getInstance().getMobile());
        assertEquals("138****8021", me.binding.textFirst.getText().toString());
    }

    @Test
    public void bindPhoneOnWechatAccount() {
        onDevice("a1b2c3d4e5f60022");
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        me.binding.textFirst.performClick();
        // Platform sign-in on a fresh device id yields an account whose phone row, checked below,
        // is unbound.
        wechatLogin(follow(home.get(), LoginActivity.class).get());
        assertTrue(me.binding.textFirst.getText().toString().startsWith("WeChat user"));

        MeInfoActivity info = openProfile(home, me);
        assertEquals("去绑定", value(info.binding.phoneItem));
        info.binding.phoneItem.performClick();
        // The profile closes itself when it opens the bind screen.
        assertTrue(info.isFinishing());
        BindPhoneActivity bind = follow(info, BindPhoneActivity.class).get();
        String phone = "13800138022";
        bind.phoneEt.setText(phone);
        bind.getCodeTv.performClick();
        await("sms code sent", () -> backend.smsCode(phone) != null);
        bind.codeEt.setText(backend.smsCode(phone));
        bind.registerBt.performClick();
        // Finishing marks a successful bind, after which the manager carries the new phone.
        await("phone bound", bind::isFinishing);
        assertEquals(phone, AccountManager.getInstance().getMobile());

        // A newly opened profile shows the bound phone, so the change outlived the closed profile.
        assertEquals(phone, value(openProfile(home, me).binding.phoneItem));
    }

    @Test
    public void mePageStatsBonusAndCustomerService() {
        onDevice("a1b2c3d4e5f60024");
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        // Clean stats from the server, passed on by the Clean tab.
        await("clean stats shown", () -> me.binding.textThird.getText().length() > 0);
        assertEquals("0", me.binding.textThird.getText().toString());
        assertEquals("0", me.binding.textFourth.getText().toString());
        assertTrue(me.binding.textFifth.getText().toString().startsWith("累计清理/"));

        // A first sign-in carries the register bonus: the new-member dialog, opened, shows the prize.
        loginBySms(home, me, "13800138024");
        // The dialog is looked up by its fragment tag after the first sign-in.
        UserBonusDialog bonus = (UserBonusDialog) home.get().getSupportFragmentManager().findFragmentByTag("new_member_bonus");
        assertNotNull(bonus);
        bonus.binding.openButton.performClick();
        await("prize shown", () -> home.get().eventHelper != null && home.get().eventHelper.sumText != null);
        assertEquals("恭喜获得红包", home.get().eventHelper.titleText.getText().toString());
        assertEquals("0.19", home.get().eventHelper.sumText.getText().toString());
        // Opening the bonus leaves register_bonus at 0 on the account.
        assertEquals(0, AccountManager.getInstance().getAccountInfo().getRegister_bonus());

        // Customer service row: the dialog shows the QQ group; closing it copies the number.
        me.binding.layoutSecond.performClick();
        await("customer service shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100000001", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        // Closing is what copies the number, so the clipboard is checked only after the close.
        dialog.findViewById(R.id.iv_close).performClick();
        idle(200);
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) home.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The settings icon and the about row open their screens.
        tap(me.binding.imageLeft);
        // Both taps only start activities; getNextStartedActivity takes them from the shadow in
        // order.
        assertEquals(SettingActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        me.binding.layoutFirst.performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // The prize dialog, still open, comes back with its prize when the screen is recreated.
        home.recreate();
        BonusReceiveDialog prize = (BonusReceiveDialog) home.get().getSupportFragmentManager().findFragmentByTag("receive_bonus");
        assertEquals("0.19", prize.sumText.getText().toString());
    }

    @Test
    public void bindPhoneOfExistingAccountSwitchesToIt() {
        onDevice("a1b2c3d4e5f60032");
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        String phone = "13800138032";
        // The phone first gets an account by SMS; platform sign-in on this device then yields a
        // different account, shown by the name check.
        loginBySms(home, me, phone);
        wechatLogin(logout(openProfile(home, me)));
        assertTrue(me.binding.textFirst.getText().toString().startsWith("WeChat user"));

        // The phone already has an account: the user is asked, confirms, and signs in to it.
        MeInfoActivity info = openProfile(home, me);
        info.binding.phoneItem.performClick();
        BindPhoneActivity bind = follow(info, BindPhoneActivity.class).get();
        bind.phoneEt.setText(phone);
        bind.getCodeTv.performClick();
        await("sms code sent", () -> backend.smsCode(phone) != null);
        bind.codeEt.setText(backend.smsCode(phone));
        bind.registerBt.performClick();
        await("account alert shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.st_right_confirm) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert shows the account_alert_content string before any switch happens.
        assertEquals(bind.getString(R.string.account_alert_content),
                ((TextView) alert.findViewById(R.id.content_tv)).getText().toString());
        alert.findViewById(R.id.st_right_confirm).performClick();
        // Waiting on the masked phone on the Me page shows that the switch reached the UI, not
        // only the manager.
        await("signed in to the phone's account", () -> "138****8032".equals(me.binding.textFirst.getText().toString()));
        assertEquals(phone, AccountManager.getInstance().getMobile());
    }
}
