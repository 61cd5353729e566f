/*
 * Wallet coin screen. It loads the coin detail layout, adds a separately inflated binding holding
 * a RecyclerView into the container view, and fills both from WalletModel. initViews must run
 * before the observers are attached, because they write into the text views and adapter it
 * creates. The summary goes to three text views through setWalletInfo, and the detail list
 * replaces the adapter items through setWalletDetail. The static update methods let the observer
 * classes call these on a given activity.
 */
package com.lanrorex.manage.biz.home.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hjq.bar.TitleBar;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.setting.WalletModel;
import com.lanrorex.manage.biz.setting.bean.WalletBean;
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailBean;
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailItemBean;

import app.main.manage.biz.home.my.binder.WalletCoinDetailItemBinder;
import app.my.ui.CoinDetailTitleListener;
import app.my.ui.CoinDetailWalletObserver;
import app.my.ui.CoinDetailCoinObserver;
import app.base.BaseActivity;
import app.ui.binding.ActivityCoinDetailBinding;

public class CoinDetailActivity extends BaseActivity {

    public BaseBinderAdapter adapter;
    public TitleBar titleBar;
    public LinearLayout container;
    public TextView sumCoinText; // 总金币
    public TextView yesterdayInText; // 昨日入账
    public TextView sumInText; // 累计入账
    public ActivityCoinDetailBinding binding;
    public WalletModel walletModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        setContentView(R.layout.activity_coin_detail);

        initViews();

        setupData();

        setupTitleBar();

        observeWalletInfo();

        observeWalletDetail();

    }

    public void initViews() {
        titleBar = findViewById(R.id.topbar);
        container = findViewById(R.id.container);
        sumCoinText = findViewById(R.id.sum_coin_tv);
        yesterdayInText = findViewById(R.id.yestorday_in_tv);
        sumInText = findViewById(R.id.sum_in_tv);
        // The binding is inflated without a parent and then added to the container, so its root is
        // appended as the container's last child.
        binding = ActivityCoinDetailBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        container.addView(binding.getRoot());
        walletModel = new ViewModelProvider(this).get(WalletModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseBinderAdapter();
        // This is the only binder registered, so list items of any other type have no binder.
        adapter.addItemBinder(WalletCoinDetailItemBean.class, new WalletCoinDetailItemBinder());
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setupData() {
    }

    public void setupTitleBar() {
        titleBar.setOnTitleBarListener(new CoinDetailTitleListener(this));
    }

    public final void observeWalletInfo() {
        walletModel.getWalletInfo().observe(this, new CoinDetailWalletObserver(this));
    }

    public final void observeWalletDetail() {
        walletModel.getWalletDetailInfo().observe(this, new CoinDetailCoinObserver(this));
    }

    public static void updateWalletInfo(CoinDetailActivity target, WalletBean data) {
        target.setWalletInfo(data);
    }

    public final void setWalletInfo(WalletBean data) {
        // A null summary leaves all three texts as they were. Each number is turned into text by
        // string concatenation; for example, a balance of 120 displays as "120".
        if (data != null) {
            sumCoinText.setText(data.getBalance() + "");
            yesterdayInText.setText(data.getToday() + "");
            sumInText.setText(data.getAll() + "");
        }
    }

    public static void updateWalletDetail(CoinDetailActivity target, WalletCoinDetailBean data) {
        target.setWalletDetail(data);
    }

    public final void setWalletDetail(WalletCoinDetailBean data) {
        // setList replaces the whole list rather than appending, so each detail update shows only
        // the latest entries.
        adapter.setList(data.getDetail());
    }
}
