/*
 * Declares the account HTTP endpoints that Retrofit turns into calls. Each is a POST whose full
 * address comes from an @Url parameter rather than a path on the annotation. Every method takes a
 * RequestParamsBody as the request body and returns an Observable of ApiResponse wrapping a
 * nullable result, so nothing is sent until it is subscribed. Most methods default the address to
 * an ITApiUrlConfig field, evaluated on each call, while fetchRaw and postRaw make the caller
 * supply it.
 */
package app.net

import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.verify.bean.SmsInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 网络接口 - 账号相关
 */
internal interface AccountApi {

    /**
     * 手机号登录
     */
    @POST
    fun loginByPhone(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountLoginMobile
    ): Observable<ApiResponse<UserInfoData?>>

    /**
     * 获取网络原始数据
     * @param url 网络地址
     */
    @POST
    fun fetchRaw(
        @Url url: String?,
        @Body body: RequestParamsBody
    ): Observable<ApiResponse<Any?>>

    /**
     * Kotlin default arguments fill in url only for Kotlin callers, as AccountService does; Java
     * callers must pass both parameters.
     */
    @POST
    fun loginAuto(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountAutoLogin
    ): Observable<ApiResponse<UserInfoData?>>

    /**
     * Has the same shape as fetchRaw: the caller's url and body go out unchanged, and the result
     * stays untyped as Any?.
     */
    @POST
    fun postRaw(
        @Url url: String?,
        @Body body: RequestParamsBody
    ): Observable<ApiResponse<Any?>>

    @POST
    fun bindThirdAccount(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountBindThirdAccount
    ): Observable<ApiResponse<UserInfoData?>>

    @POST
    fun loginThird(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountThirdLogin
    ): Observable<ApiResponse<UserInfoData?>>

    /**
     * This is the only method with a default body, but AccountService still passes its own
     * RequestParamsBody(2).
     */
    @POST
    fun locationByServer(
        @Body body: RequestParamsBody = RequestParamsBody(),
        @Url url: String = ITApiUrlConfig.sToolGetLocation
    ): Observable<ApiResponse<LocationInfo?>>

    /**
     * 一键登录
     */
    @POST
    fun loginOneKey(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountLoginOneKey
    ): Observable<ApiResponse<UserInfoData?>>

    @POST
    fun loginVisit(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountLoginVisitor
    ): Observable<ApiResponse<UserInfoData?>>

    @POST
    fun bindPhone(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountBindMobile
    ): Observable<ApiResponse<UserInfoData?>>

    @POST
    fun getNewMemberPrize(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountNewPrize
    ): Observable<ApiResponse<NewPrizeBean?>>

    @POST
    fun sendSms(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sSendSms
    ): Observable<ApiResponse<SmsInfo?>>

    /**
     * Returns AccountExistBean rather than user data, so AccountService attaches no account-update
     * consumer to this call.
     */
    @POST
    fun checkAccountExist(
        @Body body: RequestParamsBody,
        @Url url: String = ITApiUrlConfig.sAccountExist
    ): Observable<ApiResponse<AccountExistBean?>>
}
