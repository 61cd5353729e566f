/*
 * Shows a two-button popup from the alet_window layout, and opening it clears the
 * CacheManager.adShown flag. Either button closes it. Confirm also calls PermissionChecker.reset,
 * and every activity result is passed to PermissionChecker.onPermissionResult with its request
 * code.
 */
package com.lanrorex.manage.biz.home.goal.vm;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;
import app.ui.binding.ActivityAletWindowBinding;

public class AletWindowActivity extends BaseActivity {

    public ActivityAletWindowBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CacheManager.getInstance();
        CacheManager.adShown = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alet_window);

        setupClickListeners();
    }

    public final void setupClickListeners() {
        binding.closeView.setOnClickListener(x -> {
            finish();
        });

        binding.confirmView.setOnClickListener(x -> {
            finish();
            // finish only schedules the close, so reset still runs in this click while the
            // activity is finishing.
            PermissionChecker.reset();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionChecker.onPermissionResult(this, requestCode);
    }
}
