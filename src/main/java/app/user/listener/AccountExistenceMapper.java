/*
 * Maps an account-existence response to its exists flag, for chains built around a UserModel. An
 * unsuccessful or empty response is thrown as a RuntimeException, which RxJava turns into an error
 * signal downstream.
 */
package app.user.listener;

import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.user.UserModel;

import io.reactivex.rxjava3.functions.Function;

public class AccountExistenceMapper implements Function<ApiResponse<AccountExistBean>, Boolean> {
    public final UserModel userModel;

    public AccountExistenceMapper(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public Boolean apply(ApiResponse<AccountExistBean> response) {
        if (response.isSucceedWithData()) {
            return response.getData().isIs_exists();
        } else {
            throw new RuntimeException("检查账号失败");
        }
    }
}
