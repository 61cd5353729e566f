package app.my.ui;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.home.my.CoinDetailActivity;
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailBean;

/**
 * Observer for wallet coin detail data from the API call.
 * Passes successful data on to the activity.
 */
public class CoinDetailCoinObserver implements Observer<ApiResponse<WalletCoinDetailBean>> {
    public final CoinDetailActivity activity;

    public CoinDetailCoinObserver(CoinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse<WalletCoinDetailBean> apiResponse) {
        // Only successful replies that carry data reach the activity. Other replies are dropped
        // without any update.
        if (apiResponse.isSucceedWithData()) {
            CoinDetailActivity.updateWalletDetail(activity, apiResponse.getData());
        }
    }
}
