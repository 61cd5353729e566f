/*
 * Reacts to banner ad events on behalf of a LotteryDialog. Only two events do their own work: when
 * the ad closes it hides the dialog's receive layout and calls requestDouble on the dialog, and on
 * an error it only logs. Every other callback passes straight to the AdShowListener default
 * method.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import com.blankj.utilcode.util.LogUtils;

public class BannerAdShowListener implements AdShowListener {

    /**
     * The dialog whose rlReceive view and requestDouble method are used when the ad closes.
     */
    public final LotteryDialog owner;

    public BannerAdShowListener(LotteryDialog lotteryDialog) {
        this.owner = lotteryDialog;
    }

    @Override
    public void getBannerEntity(BannerEntity entity) {
        AdShowListener.super.getBannerEntity(entity);
    }

    @Override
    public void loadSuccess(Object obj) {
        AdShowListener.super.loadSuccess(obj);
    }

    @Override
    public void onADClean() {
        AdShowListener.super.onADClean();
    }

    @Override
    public void onADClick() {
        AdShowListener.super.onADClick();
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        // The receive layout is hidden first, then requestDouble is called; an error stops at the
        // log and leaves the layout as it was.
        this.owner.rlReceive.setVisibility(View.GONE);
        this.owner.requestDouble();
    }

    @Override
    public void onADEnd() {
        AdShowListener.super.onADEnd();
    }

    @Override
    public void onADShow() {
        AdShowListener.super.onADShow();
    }

    @Override
    public void showMillisUntilFinished(long lx) {
        AdShowListener.super.showMillisUntilFinished(lx);
    }

    @Override
    public void showOnPelviBex() {
        AdShowListener.super.showOnPelviBex();
    }

    @Override
    public void showOnError() {
        LogUtils.e("播放异常");
    }
}
