/*
 * Background task for the idle phase of startup. It logs, asks LocationManager to check permission
 * and locate, then runs DeferredInitializer with the application context, in that order on one
 * worker thread; it returns null and does nothing on success.
 */
package app.startup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bun.miitmdid.content.ContextKeeper;

import app.location.LocationManager;
import app.deferred.DeferredInitializer;

/**
 * 启动后空闲阶段补跑的非核心任务。
 */
public final class IdleStartupTask extends ThreadUtils.SimpleTask<Object> {
    @Override
    public Object doInBackground() {
        LogUtils.d("splash idle task is running");
        LocationManager.getInstance().checkPermissionAndLocate();
        DeferredInitializer.init(ContextKeeper.getApplicationContext());
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        // 当前空闲阶段任务没有额外 UI 回写。
    }
}
