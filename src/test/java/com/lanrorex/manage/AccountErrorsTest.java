/*
 * Robolectric tests that drive account failures through real screens against the test backend:
 * refused and wrong login input, two one-key result codes, and a token the server rejects, which
 * signs the user out. Each test starts signed out. The third test watches AccountManager's events
 * through a forever observer and removes it in finally, because the manager singleton outlives the
 * test.
 */
package com.lanrorex.manage;

import android.content.Intent;
import android.view.View;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.my.CoinDetailActivity;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import app.account.AccountManager;
import app.my.ui.MeFragment;
import app.user.listener.OneKeyVerifyListener;
import d.a.a.h.prefs.SpCache;

import static com.lanrorex.manage.AccountTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account error paths: refused input, a wrong SMS code, one-key results, an expired session. */
public class AccountErrorsTest extends AppTestBase {

    @Before
    public void signedOut() {
        // Both the store and the singleton are static and kept between tests, so each test wipes
        // the stored account and forces getInstance to build a fresh manager.
        SpCache.store.clear();
        AccountManager.instance = null;
    }

    @Test
    public void loginRefusesEmptyPhoneAndWrongCode() {
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = AccountTest.openMeTab(home);
        me.binding.textFirst.performClick();
        LoginActivity login = follow(home.get(), LoginActivity.class).get();

        // No phone: both buttons show the field's error and send nothing.
        login.getCodeTv.performClick();
        assertEquals(View.VISIBLE, login.phoneErrorInfoTv.getVisibility());
        assertEquals(login.getString(R.string.notice_phone_empty), login.phoneErrorInfoTv.getText().toString());
        login.registerBt.performClick();
        assertEquals(login.getString(R.string.notice_phone_empty), login.phoneErrorInfoTv.getText().toString());

        // A wrong code: the server's message is shown, the screen stays and nobody is signed in.
        String phone = "13800138041";
        login.phoneEt.setText(phone);
        login.getCodeTv.performClick();
        await("sms code sent", () -> backend.smsCode(phone) != null);
        assertEquals(View.GONE, login.phoneErrorInfoTv.getVisibility());
        // Picks a code that cannot match: if the server sent 000000 the test types 111111,
        // otherwise it types 000000.
        login.codeEt.setText(backend.smsCode(phone).equals("000000") ? "111111" : "000000");
        login.privacyCheckBox.setChecked(true);
        login.registerBt.performClick();
        await("error shown", () -> "验证码错误".equals(SettingsTest.toastText()));
        // Extra idle time gives a wrong finish or sign-in the chance to happen before the asserts
        // rule it out.
        idle(500);
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void oneKeyFailureCodes() {
        startHome();
        // 6001 (the stand-in: no operator gateway) opens phone login and closes the screen.
        OneKeyLoginActivity failed = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        idle(500);
        assertTrue(failed.isFinishing());
        follow(failed, LoginActivity.class);

        // 6002 (the user closed the operator page) only closes the screen.
        OneKeyLoginActivity cancelled = Robolectric.buildActivity(OneKeyLoginActivity.class).create().get();
        new OneKeyVerifyListener(cancelled).onResult(6002, "", "CM");
        assertTrue(cancelled.isFinishing());
        // No started activity left proves that 6002 opens nothing, unlike 6001.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void accountStoredAnnouncedAndClearedOnExpiredSession() throws Exception {
        startHome();
        List<UserAccountEvent> events = new ArrayList<>();
        Observer<UserAccountEvent> observer = events::add;
        AccountManager.getInstance().observeForever(observer);
        try {
            String phone = "13800138042";
            CoinsTest.login(phone);
            idle(100);
            UserAccountEvent signedIn = events.get(events.size() - 1);
            // The newest event is the sign-in: type 6, with an account holding the test phone.
            assertEquals(6, signedIn.eventType.intValue());
            assertEquals(phone, signedIn.accountInfo.getMobile());

            // A new start reads the account back from storage.
            String token = AccountManager.getInstance().getLoginToken();
            // Dropping the singleton makes getInstance rebuild the manager, which must then
            // recover the phone and token from the store.
            AccountManager.instance = null;
            assertEquals(phone, AccountManager.getInstance().getMobile());
            assertEquals(token, AccountManager.getInstance().getLoginToken());

            // The server no longer knows the token: its -10001 answer signs the user out everywhere.
            SpCache.appInfoStore.put("is_save_task", true);
            // Only the in-memory token changes, so the wallet screen's request carries a token the
            // server does not know.
            AccountManager.getInstance().getAccountInfo().setLogin_token("expired");
            CoinDetailActivity wallet = Robolectric.buildActivity(CoinDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CoinDetailActivity.class)).setup().get();
            await("signed out", () -> !AccountManager.getInstance().isLoggedIn());
            idle(500);
            UserAccountEvent signedOut = events.get(events.size() - 1);
            assertEquals(4, signedOut.eventType.intValue());
            assertNull(signedOut.accountInfo);
            // A default of null here means an empty string was actually written under account, not
            // that the key was removed.
            assertEquals("", SpCache.store.getString("account", null));
            assertFalse(SpCache.appInfoStore.getBoolean("is_save_task", true));
            // A manager rebuilt from storage must also find nobody signed in.
            AccountManager.instance = null;
            assertFalse(AccountManager.getInstance().isLoggedIn());
            follow(wallet, OneKeyLoginActivity.class);
        } finally {
            // Removing the observer in finally keeps it off the shared singleton even when an
            // assert fails.
            AccountManager.getInstance().removeObserver(observer);
        }
    }
}
