/*
 * On a debounced click, closes the given message dialog and leaves the cache activity running.
 * CacheFinishClickListener differs in that it also finishes the activity.
 */
package app.cache.listener;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;

import app.dialog.MessageDialogBuilder;
import app.ui.DebouncedClickListener;

/**
 * 缓存页面对话框取消按钮的点击监听器
 */
public class CacheDismissClickListener extends DebouncedClickListener {

    public final CacheActivity activity;
    public final MessageDialogBuilder dialog;


    public CacheDismissClickListener(CacheActivity activity, MessageDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.dismiss();
    }
}
