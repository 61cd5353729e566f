/*
 * Caches ad config responses; AdvRepository attaches the shared instance with doOnNext, so each
 * emitted response passes through accept before subscribers see it.
 */
package app.advert.api

import androidx.appcompat.widget.shadow.api.AdvApiUrl
import androidx.appcompat.widget.shadow.model.AdvConfigBean

import com.lanrorex.basebiz.api.ApiResponse

import app.net.JsonCache

import io.reactivex.rxjava3.functions.Consumer

/**
 * 广告配置请求成功时，将返回结果写入本地缓存
 */
class AdvConfigSaver : Consumer<ApiResponse<AdvConfigBean>> {

    companion object {
        val instance = AdvConfigSaver()
    }

    override fun accept(response: ApiResponse<AdvConfigBean>) {
        // Failed responses are not written, leaving any earlier cached config in place.
        if (response.isSucceed()) {
            JsonCache.getInstance().write(AdvApiUrl.sAdvConfig, response)
        }
    }
}
