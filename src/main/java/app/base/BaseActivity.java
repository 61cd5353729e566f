/*
 * Common base for screens: it lazily shows and dismisses one loading dialog, times each visible
 * period from onResume to onPause and reports stays of at least one second, and draws content
 * under a transparent status bar. It also pins font scale to the default, lets subclasses block
 * the back key through backKeyEnabled, forwards activity results to PermissionChecker, trims
 * Glide's memory cache under memory pressure, and on destroy dismisses the dialog and disposes any
 * subscriptions.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

import app.dialog.ProgressDialogNoBg;
import app.dialog.ToastDialogFactory;
import app.main.manage.biz.permission.PermissionChecker;
import app.stats.OnlineTimeReporter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on first showLoading and set to null after a dismiss, so the next show builds a
     * fresh dialog.
     */
    public ProgressDialogNoBg loadingDialog;
    public CompositeDisposable disposables;

    public Activity hostActivity;
    /**
     * Set in onCreate and each onResume; reportPageStay measures elapsed time from it.
     */
    public long pageStartTime;
    public String pageName = "";
    public boolean resumed;
    /**
     * While false, dispatchKeyEvent consumes every back key event, so back navigation does
     * nothing.
     */
    public boolean backKeyEnabled = true;
    public boolean dialogPending = false;

    /**
     * Does nothing once the activity is finishing or destroyed; the cancelable flag is applied
     * even if the dialog is already showing.
     */
    public void showLoading(boolean cancelable) {
        if (isActivityDead()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = ToastDialogFactory.create(this);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDefault() {
        showLoading(false);
    }

    public void dismissLoading() {
        if (isActivityDead()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows a non-cancelable loading dialog right away and posts ActivityFinishTask to the UI
     * thread, so with 1500 the dialog is dismissed about 1.5 seconds later.
     */
    public void dismissLoadingDelayed(long delayMillis) {
        showLoadingDefault();
        ThreadUtils.runOnUiThreadDelayed(new ActivityFinishTask(this), delayMillis);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageStay();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
        resumed = true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Hidden UI frees Glide's whole memory cache; every level is then also passed to Glide's
        // own trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    public final void setTransparentStatusBar() {
        Window window = getWindow();
        //这么设置意味着，decorView 顶在状态栏之上
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Layout flags let content extend under the status bar; from Lollipop the bar-background
        // flag is needed for the transparent status bar color to be drawn.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public final boolean supportsTransparentBar() {
        return true;
    }

    public long getPageStartTime() {
        return pageStartTime;
    }

    public String getPageParam() {
        return "null";
    }

    /**
     * The pageName a screen sets. An empty name or "null" is reported as "other".
     */
    public String getPageName() {
        return pageName;
    }

    public boolean isActivityDead() {
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        return this.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.isDestroyed();
    }

    @Override
    public Resources getResources() {
        try {
            Resources resources = super.getResources();
            // When the system font scale differs from 1, the whole configuration is reset to
            // defaults and written back, so text ignores the user's font size setting; any
            // exception falls back to the plain resources.
            if (resources.getConfiguration().fontScale != 1) {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            return resources;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getResources();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // checkActivityResult runs before handleActivityResult for every result.
        PermissionChecker.checkActivityResult(this, requestCode);
        PermissionChecker.handleActivityResult(this, requestCode);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !backKeyEnabled) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 上报页面停留时长
     */
    public void reportPageStay() {
        String pageName = getPageName();
        if (TextUtils.isEmpty(pageName) || "null".equals(pageName)) {
            pageName = "other";
        }
        long startTime = getPageStartTime();
        // A start time of 0 means none was recorded. Example: started at 10000 ms and paused at
        // 10800 ms gives 800 ms and no report; paused at 12500 ms reports 2500 ms, under "other"
        // if the name is empty or "null".
        if (startTime > 0) {
            long stayTime = System.currentTimeMillis() - startTime;
            if (stayTime >= 1000) {
                OnlineTimeReporter.reportOnlineTime(pageName, getPageParam(), stayTime);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar flags are applied before super.onCreate and before any subclass sets its
        // layout.
        if (supportsTransparentBar()) {
            setTransparentStatusBar();
        }
        super.onCreate(savedInstanceState);
        hostActivity = this;
        pageStartTime = System.currentTimeMillis();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
