/*
 * Passes the data of each emitted phone-login response, even when null, to
 * AccountManager.updateUserInfo with code 6, as OneKeyLoginConsumer does.
 */
package app.net

import app.account.AccountManager
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 手机号登录结果解析，用于更新当前用户信息
 */
internal object PhoneLoginConsumer : Consumer<ApiResponse<UserInfoData?>> {
    override fun accept(response: ApiResponse<UserInfoData?>) {
        AccountManager.getInstance().updateUserInfo(response.data, 6)
    }
}
