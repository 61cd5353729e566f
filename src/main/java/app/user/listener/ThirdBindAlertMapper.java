package app.user.listener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import app.dialog.DialogResult;

/**
 * Maps the "third-party account already belongs to another account" flag to a dialog result.
 */
public class ThirdBindAlertMapper implements Function<Boolean, ObservableSource<DialogResult>> {
    /**
     * Gives access to the shared UserModel through presenter.userModel.
     */
    public final ThirdPartyBindListener presenter;

    public ThirdBindAlertMapper(ThirdPartyBindListener presenter) {
        this.presenter = presenter;
    }

    /**
     * True asks the user through the model's alert and emits its choice; false emits code 5 at
     * once, which ThirdLoginObserver handles by binding directly.
     */
    @Override
    public ObservableSource<DialogResult> apply(Boolean isHaveOtherAccount) {
        /**
         * 检查微信号/QQ 为原绑定账号，与当前登录账号不一致
         * 账号是否存在
         * "is_exists": false  //false-不存在，true-存在
         */
        if (isHaveOtherAccount) {
            /**
             * 弹窗提示用户账号已经绑定其他账号
             * 忽略本次切换 / 确定切换
             */
            return presenter.userModel.showAccountAlert();
        } else {
            /**
             * 账号不存在，直接补充绑微信/QQ
             */
            return Observable.just(new DialogResult(null, 5));
        }
    }
}
