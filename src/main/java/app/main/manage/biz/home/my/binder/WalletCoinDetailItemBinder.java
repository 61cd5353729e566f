/*
 * Fills one row of the coin detail list from a WalletCoinDetailItemBean, using the row layout that
 * getLayoutId returns.
 */
package app.main.manage.biz.home.my.binder;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailItemBean;
import com.lanrorex.uu.R;

/** One coin record row of the coin detail list: title, time and the amount. */
public class WalletCoinDetailItemBinder extends QuickItemBinder<WalletCoinDetailItemBean> {
    @Override
    public int getLayoutId() {
        return R.layout.coin_detail_list_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WalletCoinDetailItemBean data) {
        // Each setText returns the holder, so the three calls chain; title, creation time and
        // bonus are shown exactly as the bean gives them, with no formatting here.
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_time, data.getCreated_at())
                .setText(R.id.tv_bonus, data.getBonus());
    }
}
