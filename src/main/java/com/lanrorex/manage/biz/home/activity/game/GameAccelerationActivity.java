/*
 * Shows the game acceleration screen: onCreate inflates activity_game_acceleration and keeps its
 * data binding in the binding field, and no further behaviour is defined.
 */
package com.lanrorex.manage.biz.home.activity.game;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.ui.binding.AbstractListBinding;

public  class GameAccelerationActivity extends BaseActivity {
    public AbstractListBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_acceleration);
        binding=DataBindingUtil.setContentView(GameAccelerationActivity.this, R.layout.activity_game_acceleration);
    }
}
