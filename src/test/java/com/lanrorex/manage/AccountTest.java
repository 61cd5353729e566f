package com.lanrorex.manage;

import android.app.Activity;
import android.widget.TextView;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.my.MeInfoActivity;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.my.ui.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Account jobs: SMS login, one-key login, WeChat, bind phone, profile and log out, Me page. */
public class AccountTest extends AppTestBase {

    /** A fresh install holds no account (the store and the singleton outlive a test in this JVM). */
    @Before
    public void signedOut() {
        d.a.a.h.prefs.SpCache.store.clear();
        AccountManager.instance = null;
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads). */
    static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static MeFragment openMeTab(ActivityController<HomeActivity> home) {
        // The splash timeout runs on RxJava's clock (real time).
        await("home tabs shown", () -> home.get().navigationView.getVisibility() == android.view.View.VISIBLE);
        home.get().findViewById(R.id.ui_tab_me).performClick();
        idle(500);
        for (androidx.fragment.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    /** Signs in from the Me page's name: phone, SMS code from the server, privacy box, login. */
    static LoginActivity loginBySms(ActivityController<HomeActivity> home, MeFragment me, String phone) {
        me.binding.textFirst.performClick();
        LoginActivity login = follow(home.get(), LoginActivity.class).get();
        login.phoneEt.setText(phone);
        login.getCodeTv.performClick();
        await("sms code sent", () -> backend.smsCode(phone) != null);
        await("countdown shown", () -> login.getCodeTv.getText().toString().contains("秒后重新发送"));
        login.codeEt.setText(backend.smsCode(phone));
        login.privacyCheckBox.setChecked(true);
        login.registerBt.performClick();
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
        assertEquals("138****8001", me.binding.textFirst.getText().toString());
    }

    @Test
    public void logoutFromProfileOpensOneKeyThenPhoneLogin() {
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = openMeTab(home);
        loginBySms(home, me, "13800138002");

        me.binding.textFirst.performClick();
        MeInfoActivity info = follow(home.get(), MeInfoActivity.class).get();
        assertEquals("138****8002", info.binding.nicknameItem.binding.itemValue.getText().toString());
        assertEquals("13800138002", info.binding.phoneItem.binding.itemValue.getText().toString());

        info.binding.logoutButton.performClick();
        idle(200);
        info.profileView.binding.tvNegative.performClick();
        idle(500);
        assertTrue(info.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("请登录", me.binding.textFirst.getText().toString());

        // One-key login: the operator gateway answers 6001, so phone login opens instead.
        OneKeyLoginActivity oneKey = follow(info, OneKeyLoginActivity.class).get();
        idle(500);
        assertTrue(oneKey.isFinishing());
        follow(oneKey, LoginActivity.class);
    }
}
