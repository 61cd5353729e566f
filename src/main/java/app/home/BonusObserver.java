/*
 * Handles the one-shot reply to a new-member prize request. On success it swaps the claim dialog
 * for a receive dialog showing the amount and clears the saved register bonus. On failure it only
 * closes the claim dialog.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.home.bribe.bean.BonusDialogInfo;

import app.account.AccountManager;
import app.core.util.DateUtils;
import app.bonus.dialog.BonusReceiveDialog;

public class BonusObserver implements Observer<ApiResponse<NewPrizeBean>> {

    public final LiveData liveData;
    public final NewMemberPrizeClickListener clickListener;

    public BonusObserver( NewMemberPrizeClickListener clickListener,LiveData liveData) {
        this.clickListener = clickListener;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(ApiResponse<NewPrizeBean> apiResponse) {
        // Detaches itself before doing anything else, so only the first value emitted by this
        // LiveData is handled.
        this.liveData.removeObserver(this);
        if (apiResponse != null && apiResponse.isSucceedWithData()) {
            clickListener.dialog.dismiss();
            BonusDialogInfo info = new BonusDialogInfo(4);
            info.setBonus(DateUtils.formatTenThousand((long) apiResponse.getData().getBonus()));
            clickListener.activity.eventHelper = new BonusReceiveDialog();
            clickListener.activity.eventHelper.setInfo(info);
            clickListener.activity.eventHelper.show(clickListener.activity.getSupportFragmentManager(), "receive_bonus");
            // Setting the register bonus to 0 and saving the account means the stored account no
            // longer carries the bonus.
            clickListener.userInfo.setRegister_bonus(0);
            AccountManager.getInstance().saveAccount(clickListener.userInfo);
        } else {
            clickListener.dialog.dismiss();
        }
    }
}
