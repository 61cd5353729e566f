/*
 * Runs when the permission dialog is confirmed. It records in the shared cache that permission has
 * been requested, then requests access permission from whatever activity is on top.
 */
package app.ui.listener;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.manage.view.FunButListView;

import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;
import app.dialog.PermissionDialogBuilder;

/**
 * FunButListView 操作监听器
 */
public class FunButActionListener implements PermissionDialogBuilder.OnConfirmListener {

    public final FunButListView listView;

    public FunButActionListener(FunButListView listView) {
        this.listView = listView;
    }

    @Override
    public void onConfirm() {
        // The flag is set before the request starts, so code that reads the cache during the
        // request already sees it as true.
        CacheManager.getInstance().permissionRequested = true;
        PermissionChecker.requestAccessPermission(ActivityUtils.getTopActivity());
    }
}
