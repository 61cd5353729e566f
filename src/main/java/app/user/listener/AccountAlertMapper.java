/*
 * Turns an account-exists flag into a dialog result: if the account exists, the user model's
 * account alert decides the result; if not, a result with code 5 is emitted at once, which the
 * observers in this package treat as going ahead with binding.
 */
package app.user.listener;

import com.lanrorex.manage.biz.user.UserModel;

import app.dialog.DialogResult;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class AccountAlertMapper implements Function<Boolean, ObservableSource<DialogResult>> {
    public final UserModel userModel;

    public AccountAlertMapper(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public ObservableSource<DialogResult> apply(Boolean isHave) {
        if (isHave)
            return userModel.showAccountAlert();
        else
            return Observable.just(new DialogResult(null, 5));

    }
}
