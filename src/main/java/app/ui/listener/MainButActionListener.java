/*
 * Runs when the main list's permission dialog is confirmed. It marks the permission as requested
 * in the shared cache and requests access from the top activity. It then registers a forever
 * observer on the "phone_acceleration" bus channel, which opens the acceleration screen on the
 * next event.
 */
package app.ui.listener;

import com.blankj.utilcode.util.ActivityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.view.MainButListView;

import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;
import app.dialog.PermissionDialogBuilder;

/**
 * MainButListView 操作监听器
 */
public class MainButActionListener implements PermissionDialogBuilder.OnConfirmListener {

    public final MainButListView.ButListAdapter listener;

    /**
     * Static, so it is shared by all instances. It is null until the first confirm and holds only
     * the most recently registered observer.
     */
    private static PhoneAccelerationObserver accelerationObserver;

    public MainButActionListener(MainButListView.ButListAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        CacheManager.getInstance().permissionRequested = true;
        PermissionChecker.requestAccessPermission(ActivityUtils.getTopActivity());
        // Each confirm replaces the previous forever observer, which removes itself on its first
        // "phone_acceleration" event.
        if (accelerationObserver != null) {
            LiveEventBus.get("phone_acceleration").removeObserver(accelerationObserver);
        }
        accelerationObserver = new PhoneAccelerationObserver(this);
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed here or removes itself.
        LiveEventBus.get("phone_acceleration").observeForever(accelerationObserver);
    }
}
