/*
 * Fetches the wallet balance and the coin detail records. Each method creates a new LiveData,
 * hands it with this model to its callback, and returns before the value arrives. doLoadData is
 * empty, so nothing loads unless these methods are called.
 */
package com.lanrorex.manage.biz.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.setting.bean.WalletBean;
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailBean;

import app.settings.WalletBalanceCallback;
import app.settings.WalletCoinDetailCallback;

public class WalletModel extends BaseViewModel<WalletBean> {

    @Override
    public void doLoadData() {

    }

    /**
     * 钱包
     *
     * @return 钱包信息
     */
    public LiveData<ApiResponse<WalletBean>> getWalletInfo() {
        // A new LiveData per call means each caller observes only the result of its own request.
        MutableLiveData<ApiResponse<WalletBean>> data = new MutableLiveData<>();
        HabityApi.getWallet().subscribe(new WalletBalanceCallback(this,this,data));
        return data;
    }

    /**
     * 钱包流水
     *
     * @return 钱包流水信息
     */
    public LiveData<ApiResponse<WalletCoinDetailBean>> getWalletDetailInfo() {
        MutableLiveData<ApiResponse<WalletCoinDetailBean>> data = new MutableLiveData<>();
        HabityApi.getWalletCoinDetail().subscribe(new WalletCoinDetailCallback(this,this,data));
        return data;
    }
}
