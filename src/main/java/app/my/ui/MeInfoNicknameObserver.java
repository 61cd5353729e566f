/*
 * Shows the nickname of the user's platform-2 entry in MeInfoActivity's nickname item, but only
 * while the user model is idle.
 */
package app.my.ui;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.manage.biz.home.my.MeInfoActivity;

public class MeInfoNicknameObserver implements Observer<UserInfoData> {
    public final MeInfoActivity activity;

    public MeInfoNicknameObserver(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserInfoData apiUserInfoResponse) {
        if (MeInfoActivity.getUserModel(activity).isIdle()) {
            // When no such entry exists, the item keeps its previous value; the lookup runs twice,
            // once to test and once to read the nickname.
            if (apiUserInfoResponse.getUserInfo().findPlatformInfo(2) != null) {
                MeInfoActivity.getBinding(activity).nicknameItem.setValue(apiUserInfoResponse.getUserInfo()
                        .findPlatformInfo(2)
                        .getNickname());
            }
        }
    }
}
