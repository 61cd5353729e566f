/*
 * Passes the data of each emitted bind-phone response, even when null, to
 * AccountManager.updateUserInfo with the code 1.
 */
package app.net

import app.account.AccountManager
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 绑定手机号结果解析，用于更新当前用户信息
 */
internal object BindPhoneConsumer : Consumer<ApiResponse<UserInfoData?>> {
    override fun accept(response: ApiResponse<UserInfoData?>) {
        AccountManager.getInstance().updateUserInfo(response.data, 1)
    }
}
