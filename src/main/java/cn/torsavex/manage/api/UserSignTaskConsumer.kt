/*
 * Implements a Kotlin function type, so it can be passed wherever a callback taking the reply is
 * expected.
 */
package cn.torsavex.manage.api

import app.ad.domains.UrlConfig
import app.net.JsonCache

import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.manage.biz.home.task.bean.SignInItemBean

/**
 * 签到列表请求成功时，写入本地缓存
 */
class UserSignTaskConsumer : (ApiResponse<MutableList<SignInItemBean?>?>?) -> Unit {
    override fun invoke(response: ApiResponse<MutableList<SignInItemBean?>?>?) {
        // Null or failed replies are dropped; a success is written whole, wrapper included, under
        // UrlConfig.guestUserInfoUrl.
        if (response != null && response.isSucceed) {
            JsonCache.getInstance().write(UrlConfig.guestUserInfoUrl, response)
        }
    }
}
