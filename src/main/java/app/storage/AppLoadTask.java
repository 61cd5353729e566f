/*
 * Runs AppCache.runScanTask for the held cache and context on a ThreadUtils worker thread; it
 * yields null, and onSuccess does nothing afterwards.
 */
package app.storage;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

public class AppLoadTask extends ThreadUtils.SimpleTask<Object> {
    public final AppCache cache;
    public final Context context;

    public AppLoadTask(AppCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public Object doInBackground() {
        AppCache.runScanTask(this.cache, this.context);

        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }
}
