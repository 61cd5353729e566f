// Stand-in for the MSA OAID SDK's com.bun.miitmdid.content.ContextKeeper: holds the application context. When none
// was set, it takes the running application from the framework (ActivityThread.currentApplication).
package com.bun.miitmdid.content;

import android.app.Application;
import android.content.Context;

public class ContextKeeper {
    private static volatile Context applicationContext;

    public static void setApplicationContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                setApplicationContext(app);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
        return applicationContext;
    }
}
