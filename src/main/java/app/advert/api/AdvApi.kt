/*
 * Declares the Retrofit endpoints for ad data: each method POSTs a RequestParamsBody and returns
 * an RxJava Observable of ApiResponse wrapping the parsed result. The @Url parameter defaults to a
 * constant from AdvApiUrl, so callers normally pass only the body.
 */
package app.advert.api

import androidx.appcompat.widget.shadow.api.AdvApiUrl
import androidx.appcompat.widget.shadow.model.AdvConfigBean
import androidx.appcompat.widget.shadow.model.ZdzjAdBean

import com.lanrorex.basebiz.api.ApiResponse

import app.net.RequestParamsBody

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AdvApi {

    /**
     * 获取广告配置
     */
    @POST
    fun getAdvConfig(
        @Body body: RequestParamsBody,
        @Url url: String = AdvApiUrl.sAdvConfig
    ): Observable<ApiResponse<AdvConfigBean>>

    @POST
    fun collectAdv(
        @Body body: RequestParamsBody,
        @Url url: String = AdvApiUrl.adCollect
    ): Observable<ApiResponse<Any>>

    @POST
    fun getZdzjAdDetail(
        @Body body: RequestParamsBody,
        @Url url: String = AdvApiUrl.myAdvInfo
    ): Observable<ApiResponse<ZdzjAdBean>>
}
