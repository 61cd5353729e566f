package app.common.base.lifecycle;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
public interface AppLifeCallback {

    void onAppForeground();

    void onAppBackground();

    /** Hands the callback the app's foreground and background changes, as utilcode tracks them. */
    static void register(AppLifeCallback callback) {
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                callback.onAppForeground();
            }

            @Override
            public void onBackground(Activity activity) {
                callback.onAppBackground();
            }
        });
    }
}
