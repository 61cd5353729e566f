/*
 * Passes the data of each emitted visitor-login response, even when null, to
 * AccountManager.updateUserInfo with the code 8.
 */
package app.net

import app.account.AccountManager
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 游客登录结果解析，用于更新当前用户信息
 */
internal object VisitorLoginConsumer :
    Consumer<ApiResponse<UserInfoData?>> {
    override fun accept(response: ApiResponse<UserInfoData?>) {
        AccountManager.getInstance().updateUserInfo(response.data, 8)
    }
}
