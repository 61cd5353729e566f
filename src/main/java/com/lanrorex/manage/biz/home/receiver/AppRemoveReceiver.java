/*
 * Reacts to package install, removal and replace broadcasts by filling in and showing the shared
 * ResidualFileDialog held in a field. Before any branch runs, it returns early when a live top
 * activity lacks float-window permission. For an install it refreshes AppCache first and shows the
 * dialog only if the new package is found there. For a removal it looks the package up without
 * refreshing, so it matches only a package collected earlier. A replace is only logged.
 */
package com.lanrorex.manage.biz.home.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import app.main.manage.biz.permission.PermissionChecker;
import app.main.manage.biz.home.receiver.InstallCleanCallback;
import app.main.manage.biz.home.receiver.ResidualCleanCallback;
import app.dialog.ResidualFileDialog;
import app.storage.AppCache;

import java.util.Random;

public class AppRemoveReceiver extends BroadcastReceiver {

    public ResidualFileDialog dialogHelper = new ResidualFileDialog();

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // If there is no live top activity, the permission check is skipped and the broadcast is
        // still handled.
        if (ActivityUtils.isActivityAlive(topActivity) && !PermissionChecker.hasFloatWindowPermission(topActivity)) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            dialogHelper.create(context);
            AppCache appCache = AppCache.getInstance();
            // The cache is refreshed before the lookup so that the package just installed can be
            // found; without it getApp would miss the package and return early.
            appCache.collectApps(context);
            String pkg = intent.getData().getSchemeSpecificPart();
            if (appCache.getApp(pkg) == null) {
                return;
            }
            dialogHelper.switchTab(dialogHelper.secondTab);
            dialogHelper.setMessageText("检测到有新的应用安装，一键清除安装包和残留？");
            dialogHelper.setConfirmText("一键清除");
            dialogHelper.setCallback(new InstallCleanCallback(this));
            dialogHelper.show();

            LogUtils.e("安装成功" + pkg);
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            dialogHelper.create(context);
            String pkg = intent.getData().getSchemeSpecificPart();
            LogUtils.e("卸载成功" + pkg);
            // The cache is not refreshed here, so the removed package is found only if an earlier
            // collectApps recorded it.
            if (AppCache.getInstance().getApp(pkg) == null) {
                return;
            }
            dialogHelper.switchTab(dialogHelper.firstTab);
            // nextInt(100) gives 0 to 99, so size is 50 to 149, and size * 1f / 10 shows 5.0 to
            // 14.9 MB. For example, 37 becomes 87, which shows 8.7 MB; the figure comes from
            // Random, not from files on disk.
            int size = new Random().nextInt(100) + 50;
            dialogHelper.setMessageText("检测到" + size * 1f / 10 + "MB安装包文件，现在清理节省更多空间");
            dialogHelper.setConfirmText("立即清理");
            dialogHelper.setCallback(new ResidualCleanCallback(this));
            dialogHelper.show();


        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            LogUtils.e("替换成功" + intent.getData().getSchemeSpecificPart());

        }
    }

}
