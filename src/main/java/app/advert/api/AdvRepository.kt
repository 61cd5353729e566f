/*
 * Wraps AdvApi calls in static methods: each builds a fresh RequestParamsBody, adds any caller
 * entries and sends it through one shared Retrofit service. Only the config fetch has a side
 * effect, caching successful results through AdvConfigSaver.
 */
package app.advert.api

import androidx.appcompat.widget.shadow.model.AdvConfigBean
import androidx.appcompat.widget.shadow.model.ZdzjAdBean

import com.lanrorex.basebiz.api.ApiResponse

import app.net.RequestParamsBody
import app.net.RetrofitClient

import io.reactivex.rxjava3.core.Observable

class AdvRepository {

    companion object {
        val instance = AdvRepository()

        /**
         * Created once, when the companion object is first used, and reused by every call.
         */
        private val apiService = RetrofitClient.createService(AdvApi::class.java)

        @JvmStatic
        fun fetchAdvConfig(): Observable<ApiResponse<AdvConfigBean>> {
            val params = RequestParamsBody(2)
            // Caching happens only after the returned Observable is subscribed and emits.
            return apiService.getAdvConfig(params).doOnNext(AdvConfigSaver.instance)
        }

        @JvmStatic
        fun collectAdv(hashMap: Map<String, Any>): Observable<ApiResponse<Any>> {
            val params = RequestParamsBody(2)
            params.putAll(hashMap)
            return apiService.collectAdv(params)
        }

        @JvmStatic
        fun fetchZdzjAdDetail(hashMap: Map<String, Any>): Observable<ApiResponse<ZdzjAdBean>> {
            val params = RequestParamsBody(2)
            params.putAll(hashMap)
            return apiService.getZdzjAdDetail(params)
        }
    }
}
