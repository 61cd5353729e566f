/*
 * Maps an account-existence response to its exists flag. A response without success and data is
 * thrown as a RuntimeException, which RxJava delivers to the subscriber's error path.
 */
package app.user.listener;

import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.api.ApiResponse;

import io.reactivex.rxjava3.functions.Function;

public class AccountExistenceCheckMapper implements Function<ApiResponse<AccountExistBean>, Boolean> {
    public final ThirdPartyBindListener presenter;

    public AccountExistenceCheckMapper(ThirdPartyBindListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean apply(ApiResponse<AccountExistBean> response) {
        if (response.isSucceedWithData()) {
            // The flag comes from the response body's is_exists value.
            return response.getData().isIs_exists();
        } else {
            throw new RuntimeException("检查账号失败");
        }
    }
}
