/*
 * Message center screen built on the shared recycler-with-title-bar layout. It sets the title, a
 * vertical list, and back handling through MessageTitleListener.
 */
package com.lanrorex.manage.biz.home.my;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrorex.manage.R;

import app.my.ui.MessageAdapter;
import app.my.ui.MessageTitleListener;
import app.base.BaseActivity;
import app.ui.binding.ActivityMessageBinding;

public class MessageActivity extends BaseActivity {

    public ActivityMessageBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_title_bar);

        binding.titleBar.setTitle(R.string.message_center);

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter starts with null data, so the empty_message view set below is what shows
        // until items are added. That view is inflated against the RecyclerView without attaching,
        // so it gets layout params for that parent.
        MessageAdapter mAdapter = new MessageAdapter(this, R.layout.item_setting, null);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_message, binding.recyclerView, false));
        binding.recyclerView.setAdapter(mAdapter);

        binding.titleBar.setOnTitleBarListener(new MessageTitleListener(this));
    }
}
