/*
 * Passes the data of every wallet reply to CoinDetailActivity.updateWalletInfo, without checking
 * whether the reply succeeded.
 */
package app.my.ui;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.home.my.CoinDetailActivity;
import com.lanrorex.manage.biz.setting.bean.WalletBean;

/**
 * Observer for wallet data; passes it on to the activity.
 */
public class CoinDetailWalletObserver implements Observer<ApiResponse> {
    public final CoinDetailActivity activity;

    public CoinDetailWalletObserver(CoinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse apiResponse) {
        // The raw payload is cast to WalletBean, so any other type throws ClassCastException here;
        // a null payload is passed through.
        WalletBean data = (WalletBean) apiResponse.getData();
        CoinDetailActivity.updateWalletInfo(activity, data);
    }
}
