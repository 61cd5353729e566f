/*
 * Checks one-key sign-in under Robolectric. The test grants the phone-state permissions, gives the
 * shadow telephony service a line number and starts the one-key page. It then waits until the
 * account manager reports a login with that same number and the page is finishing.
 */
package com.lanrorex.manage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account.AccountManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-key login (J20): the operator vouches for the SIM's number, the server signs that number in. */
public class OneKeyLoginTest extends AppTestBase {
    @Before
    public void signedOut() {
        // Runs before each test. With the preference store wiped and the account singleton nulled,
        // a sign-in left by an earlier test cannot already make isLoggedIn true here.
        d.a.a.h.prefs.SpCache.store.clear();
        AccountManager.instance = null;
    }

    @Test
    public void oneKeyLoginSignsInTheSimsNumber() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13912340077");

        OneKeyLoginActivity login = Robolectric.buildActivity(OneKeyLoginActivity.class,
                new Intent(app, OneKeyLoginActivity.class)).setup().get();
        AccountTest.await("signed in", () -> AccountManager.getInstance().isLoggedIn());
        assertEquals("13912340077", AccountManager.getInstance().getMobile());
        AccountTest.await("one-key page closed", login::isFinishing);
        assertTrue(login.isFinishing());
    }
}
