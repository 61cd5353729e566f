/*
 * Shows a two-button prompt from the read_user_task layout and turns off CacheManager caching when
 * it opens. Close just finishes. Confirm finishes, then asks PermissionChecker to request from
 * whichever activity is on top. Activity results go back to PermissionChecker.onRequestResult with
 * their request code.
 */
package com.lanrorex.manage.biz.home.goal.vm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;
import app.ui.binding.ActivityReadUserTaskBinding;

public class ReadUserTaskActivity extends BaseActivity {

    public ActivityReadUserTaskBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheManager.getInstance().cacheEnabled = false;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_user_task);

        setupClickListeners();
    }

    public final void setupClickListeners() {
        binding.closeView.setOnClickListener(x -> {
            finish();
        });

        binding.confirmView.setOnClickListener(x -> {
            finish();
            // This is read after finish has only been scheduled, so the top activity may still be
            // this one.
            Activity topActivity = ActivityUtils.getTopActivity();
            PermissionChecker.requestFromTop(topActivity);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionChecker.onRequestResult(this, requestCode);
    }
}
