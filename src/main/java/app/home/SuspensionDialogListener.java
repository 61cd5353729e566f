/*
 * On confirm of the permission dialog, sets CacheManager's static clicked flag and asks
 * PermissionChecker to request the permission.
 */
package app.home;

import app.dialog.PermissionDialogBuilder;
import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;

public class SuspensionDialogListener implements PermissionDialogBuilder.OnConfirmListener {

    public final SuspensionDialogCallback callback;

    public SuspensionDialogListener(SuspensionDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // The returned instance is not used; clicked is a static field.
        CacheManager.getInstance();
        CacheManager.clicked = true;
        PermissionChecker.requestPermission();
    }
}
