/*
 * Receives the result of a doubling request made by LotteryDialog.requestDouble. It ties the
 * subscription to the dialog's lifetime. On success it shows a toast, runs LotteryDoubleTask on
 * the UI thread, and refreshes the wallet.
 */
package app.dialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.net.ApiObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class LotteryDoubleObserver extends ApiObserver<ApiResponse<Object>> {
    public final LotteryDialog dialog;

    public LotteryDoubleObserver(LotteryDialog owner, BaseViewModel vm) {
        super(vm);
        dialog = owner;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The disposable is registered with the dialog before the parent class sees it, so
        // dismissing the dialog cancels the request.
        LotteryDialog.getDisposables(dialog).add(d);

        super.onSubscribe(d);
    }

    @Override
    public void onError(@NonNull ApiException e) {
    }

    @Override
    public void onResult(@NonNull ApiResponse<Object> apiResponse) {
        // Only a response marked as succeeded triggers the value rewrite and the wallet refresh.
        // Any other response just shows a failure toast.
        if (apiResponse.isSucceed()) {
            ToastUtils.showLong("成功翻倍");
            ThreadUtils.runOnUiThread(new LotteryDoubleTask(this));
            LotteryDialog.refreshWallet(dialog);
        } else {
            ToastUtils.showLong("翻倍失败");
        }
    }
}
