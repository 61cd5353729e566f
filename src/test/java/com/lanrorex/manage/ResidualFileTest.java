/*
 * Drives the residual-file dialog from package broadcasts on a running home screen. One dialog
 * helper, reached through the home activity's receiver, serves both events. An install broadcast
 * shows it with the install wording and the second tab, and its confirm button closes it and
 * starts the one-click cleaning screen. A removal broadcast shows the same dialog again with a
 * size-bearing message and the first tab, and the close button dismisses it.
 */
package com.lanrorex.manage;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.dialog.ResidualFileDialog;

import static com.lanrorex.manage.MediaManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: installing or removing an app shows the residual-file dialog over the home screen. */
public class ResidualFileTest extends AppTestBase {

    @Before
    public void freshState() throws Exception {
        // Borrows MediaManagerTest's own before-step, so both test classes begin from the same
        // reset state.
        new MediaManagerTest().freshState();
    }

    @Test
    public void installAndRemovalShowTheCleanDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = startHome().get();
        waitFor("home tabs", () -> home.navigationView.getVisibility() == View.VISIBLE);

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.name = "Game";
        // The package is registered with the shadow package manager before the broadcast, the
        // order a real install follows, so code reading it on receipt finds it.
        shadowOf(app.getPackageManager()).installPackage(game);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // Gives the main looper time to deliver the broadcast to the receiver before the dialog is
        // read.
        idle(100);
        ResidualFileDialog dialog = home.appRemoveReceiver.dialogHelper;
        assertTrue(dialog.dialog.isShowing());
        assertEquals("检测到有新的应用安装，一键清除安装包和残留？", dialog.binding.messageView.getText().toString());
        assertEquals("一键清除", dialog.binding.confirmButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.secondTabView.getVisibility());
        dialog.binding.confirmButton.performClick();
        assertFalse(dialog.dialog.isShowing());
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals(OneClickCleaningActivity.class.getName(), clean.getComponent().getClassName());

        // Deleted before the removal broadcast, matching the system's order; the dialog variable
        // is reused because the same helper shows again.
        shadowOf(app.getPackageManager()).deletePackage("com.example.game");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        idle(100);
        assertTrue(dialog.dialog.isShowing());
        // The shown text doubles as the assertion message, so a failure prints it; the pattern
        // needs a size with exactly one decimal place, such as 12.3MB.
        assertTrue(dialog.binding.messageView.getText().toString(),
                dialog.binding.messageView.getText().toString().matches("检测到\\d+\\.\\dMB安装包文件，现在清理节省更多空间"));
        assertEquals("立即清理", dialog.binding.confirmButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.firstTabView.getVisibility());
        dialog.binding.closeButton.performClick();
        assertFalse(dialog.dialog.isShowing());
    }
}
