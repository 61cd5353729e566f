/*
 * Holds shared helpers for waiting, reading toasts and reaching the Me tab, plus an update-check
 * test. The test fakes an installed 1.0.0 against a backend offering a forced 1.2.0. It follows
 * the forced dialog through the download to the package installer intent, then checks the settings
 * page's version line and its up-to-date toast. Finally it stops the backend to see the progress
 * dialog close with a network error toast, and finally blocks put the backend's version, force
 * flag and running state back.
 */
package com.lanrorex.manage;

import android.app.Dialog;

import java.io.File;

import app.dialog.UpdateDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.my.ui.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** The installed version the app reports to the update service. */
    static void installedVersion(String version) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Edits the package manager's own PackageInfo object in place, so later reads of this
        // package see the new versionName.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = version;
    }

    /** Idles the main looper until the condition holds (network and download run on other threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 500 rounds of 10 ms looper time plus a 20 ms sleep, about 10 s of wall
        // time; the sleep lets work on other threads progress between looper steps.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that turned true on the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The text of the latest toast, also when shown through a custom view. */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Plain toast text wins; only when it is null is the toast's custom view searched.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // Walks the view tree breadth-first, so the first TextView met, the one nearest the root,
        // gives the text; null comes back if there is none.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        if (toast.getView() != null) views.add(toast.getView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    static MeFragment meTab(HomeActivity home) throws InterruptedException {
        waitFor(() -> home.pager.getAdapter() != null);
        waitFor(() -> home.navigationView.isShown());
        // Index 1 of the bottom navigation item views is the Me tab, matching the menu order
        // StartTest checks.
        tap(home.navigationView.getBottomNavigationItemViews()[1]);
        idle(100);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        // Reached only when no attached fragment is a MeFragment after the tap.
        throw new AssertionError("no Me tab");
    }

    @Test
    public void updateCheckOnIdleAndFromSettings() throws Exception {
        installedVersion("1.0.0");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        backend.latestVersion = "1.2.0";
        backend.forceUpdate = 1;
        try {
            // Wrapped in try, so the backend goes back to offering 1.0.0 with no force flag even
            // when an assertion fails, keeping the update dialog out of other tests.
            checkUpdates();
        } finally {
            backend.latestVersion = "1.0.0";
            backend.forceUpdate = 0;
        }
    }

    void checkUpdates() throws Exception {
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = meTab(home.get());
        // The idle check after start finds 1.2.0 and offers it as a forced update: no close button, back does not cancel.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.titleView.getText().toString().endsWith(" 1.2.0"));
        assertEquals(backend.updateDesc, dialog.descView.getText().toString());
        assertEquals(android.view.View.GONE, dialog.closeButton.getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.updateButton.performClick();
        // The download runs off the main thread, so the install intent shows up only after several
        // waiting rounds.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is expected in the external cache's download folder, named after the offered
        // version, and must hold data.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "download/app-1.2.0.apk");
        assertTrue(apk.length() > 0);
        assertTrue(install.getData().toString().endsWith("app-1.2.0.apk"));
        assertTrue(home.get().isFinishing());

        // Settings: the installed version, and a check that finds nothing newer.
        backend.latestVersion = "1.0.0";
        tap(me.binding.imageLeft);
        SettingActivity setting = follow(home.get(), SettingActivity.class).get();
        assertEquals("版本1.0.0", setting.binding.versionText.getText().toString());
        setting.binding.updateButton.performClick();
        waitFor(() -> "已是最新版本,快去体验吧!".equals(toastText()));

        // Server unreachable: the check's progress dialog goes away and the error is told.
        backend.stop();
        try {
            me.binding.layoutFifth.performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof app.dialog.ProgressDialogNoBg && progress.isShowing());
            // Compared with the app's own string resource, so the check follows any change of that
            // wording.
            waitFor(() -> setting.getString(R.string.network_connect_error).equals(toastText()));
            waitFor(() -> !progress.isShowing());
        } finally {
            // Restarted on port 18080 whatever happened above; the H5 route test in StartTest
            // points its page URL at that same port.
            backend.start(18080);
        }
    }
}
