/*
 * Receives the wallet balance response for a LotteryDialog and shows it as gold, plus an
 * approximate price line depending on a config flag. The view updates are posted to the main
 * thread. Each subscription is added to the dialog's disposables before the base class handles it,
 * and errors are ignored.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.setting.bean.WalletBean;
import com.lanrorex.uu.R;

import app.net.ApiObserver;
import app.pelvibex.PelviBexConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;

public class WalletBalanceCallback extends ApiObserver<ApiResponse<WalletBean>> {

    public final LotteryDialog owner;

    public WalletBalanceCallback(LotteryDialog lotteryDialog, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.owner = lotteryDialog;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onResult(@NonNull ApiResponse<WalletBean> apiResponse) {
        int balance;
        balance = apiResponse.getData().getBalance();
        // Nothing is updated when the dialog's title equals the str_llery_draw_dialog_no string.
        if (!this.owner.title.equals(this.owner.context.getString(R.string.str_llery_draw_dialog_no))) {
            ThreadUtils.runOnUiThread(() -> {
                this.owner.tvGold.setText(balance + this.owner.context.getString(PelviBexConfig.goldTextRes));
                // The gold layout and price show only when PelviBexConfig.isQycReviewEnabled()
                // is false. The gold text is set either way.
                if (!PelviBexConfig.isQycReviewEnabled()) {
                    this.owner.llGold.setVisibility(View.VISIBLE);
                    // Balance is divided by 10000 and shown with two decimals: 25000 gives 2.50,
                    // displayed as ≈2.50 followed by the currency string.
                    String format = new DecimalFormat("0.00").format(balance / 10000.0);
                    this.owner.tvPrice.setText("≈" + format + this.owner.context.getString(R.string.str_yuan));
                }
            });
        }
    }

    @Override
    public void onError(@NonNull ApiException apiException) {
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // Added before super.onSubscribe so the dialog's collection holds the disposable as soon
        // as the request starts.
        this.owner.disposables.add(disposable);
        super.onSubscribe(disposable);
    }
}
