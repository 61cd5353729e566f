/*
 * On a debounced click, closes the message dialog and then finishes the cache activity.
 */
package app.cache.listener;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;

import app.dialog.MessageDialogBuilder;
import app.ui.DebouncedClickListener;

/**
 * 缓存页面完成按钮的点击监听器
 */
public class CacheFinishClickListener extends DebouncedClickListener {
    public final CacheActivity activity;
    public final MessageDialogBuilder dialog;

    public CacheFinishClickListener(CacheActivity activity, MessageDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to an activity that is
        // going away.
        dialog.dismiss();
        activity.finish();
    }
}
