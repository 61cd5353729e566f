/*
 * Builds request bodies for the account endpoints and hands them to one shared AccountApi
 * instance, returning the Observables for callers to subscribe to. Each method creates a fresh
 * RequestParamsBody, puts its arguments under the server's field names and calls the matching
 * AccountApi method, which fills in its default url. Calls that yield user data attach a consumer
 * through doOnNext, so AccountManager is updated as a side effect before subscribers receive the
 * response. Only emitted responses trigger it, never errors.
 */
package app.net

import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.verify.bean.SmsInfo
import com.lanrorex.sharelib.bean.OAuthUserInfo
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

/**
 * 网络服务- 账号相关
 */
object AccountService {
    /**
     * Created once, when AccountService is first accessed, and shared by every method.
     */
    private val api: AccountApi =
        RetrofitClient.createService(AccountApi::class.java)

    @JvmField
    val apiPrefix = "Api"

    @JvmStatic
    fun getNewMemberPrize(): Observable<ApiResponse<NewPrizeBean?>> {
        return api.getNewMemberPrize(RequestParamsBody())
    }

    @JvmStatic
    fun bindThirdAccount(userInfo: OAuthUserInfo): Observable<ApiResponse<UserInfoData?>> {
        val body = RequestParamsBody()
        body.put("unionid", userInfo.userId)
        body.put("openid", userInfo.openId)
        body.put("usertype", userInfo.userType)
        body.put("sex", userInfo.sex)
        body.put("figureurl", userInfo.headImgUrl)
        body.put("nickname", userInfo.nickName)
        // doOnNext runs BindThirdConsumer on each emitted response before downstream observers see
        // it; an exception it throws is delivered as onError.
        return api.bindThirdAccount(body).doOnNext(BindThirdConsumer)
    }

    @JvmStatic
    fun loginThird(
        userInfo: OAuthUserInfo,
        fromVisitor: String,
        confirmReRegister: Int
    ): Observable<ApiResponse<UserInfoData?>> {
        val body = RequestParamsBody()
        body.put("unionid", userInfo.userId)
        body.put("openid", userInfo.openId)
        body.put("usertype", userInfo.userType)
        body.put("sex", userInfo.sex)
        body.put("figureurl", userInfo.headImgUrl)
        body.put("nickname", userInfo.nickName)
        body.put("from_visitor", fromVisitor)
        body.put("re_register_confirm", confirmReRegister)
        return api.loginThird(body).doOnNext(ThirdLoginConsumer)
    }

    @JvmStatic
    fun checkAccountExist(
        accountName: String,
        usertype: Int
    ): Observable<ApiResponse<AccountExistBean?>> {
        val body = RequestParamsBody()
        body.put("accountname", accountName)
        // usertype is put as text here, whereas loginThird puts userInfo.userType without
        // conversion.
        body.put("usertype", usertype.toString())
        return api.checkAccountExist(body)
    }

    @JvmStatic
    fun fetchRaw(
        url: String,
        request: RequestParamsBody
    ): Observable<ApiResponse<Any?>> {
        // Passes the caller-built url and body through untouched, with no consumer attached.
        return api.fetchRaw(url, request)
    }

    @JvmStatic
    fun sendSms(
        mobile: String,
        smsType: String
    ): Observable<ApiResponse<SmsInfo?>> {
        val body = RequestParamsBody()
        body.put("mobile", mobile)
        body.put("sms_type", smsType)
        return api.sendSms(body)
    }

    @JvmStatic
    fun bindPhone(
        mobile: String,
        smsCode: String,
        fromVisitor: String
    ): Observable<ApiResponse<UserInfoData?>> {
        val body = RequestParamsBody()
        body.put("mobile", mobile)
        body.put("sms_code", smsCode)
        body.put("from_visitor", fromVisitor)
        // BindPhoneConsumer runs only on emitted responses, so a failed request never reaches
        // AccountManager.
        return api.bindPhone(body).doOnNext(BindPhoneConsumer)
    }

    @JvmStatic
    fun loginByPhone(
        mobile: String,
        smsCode: String,
        fromVisitor: String,
        againCheckExist: Int
    ): Observable<ApiResponse<UserInfoData?>> {
        val body = RequestParamsBody()
        body.put("mobile", mobile)
        body.put("sms_code", smsCode)
        body.put("from_visitor", fromVisitor)
        // againCheckExist is sent under the re_register_confirm key, the same key that loginThird
        // and loginOneKey use.
        body.put("re_register_confirm", againCheckExist)
        return api.loginByPhone(body).doOnNext(PhoneLoginConsumer)
    }

    @JvmStatic
    fun locationByServer(): Observable<ApiResponse<LocationInfo?>> {
        // Replaces the empty default body of AccountApi.locationByServer with
        // RequestParamsBody(2).
        val body = RequestParamsBody(2)
        return api.locationByServer(body)
    }

    @JvmStatic
    fun postRaw(
        url: String,
        request: RequestParamsBody
    ): Observable<ApiResponse<Any?>> {
        return api.postRaw(url, request)
    }

    /**
     * 一键登录
     * @param loginToken 一键登录 token
     * @param from_visitor 是否游客
     * @param re_register_confirm 重新注册确认
     */
    @JvmStatic
    fun loginOneKey(
        loginToken: String,
        from_visitor: String,
        re_register_confirm: String
    ): Observable<ApiResponse<UserInfoData?>> {
        val body = RequestParamsBody()
        body.put("loginToken", loginToken)
        body.put("from_visitor", from_visitor)
        body.put("re_register_confirm", re_register_confirm)
        return api.loginOneKey(body).doOnNext(OneKeyLoginConsumer)
    }

    /**
     * 自动登录，成功则刷新用户信息
     */
    @JvmStatic
    fun autoLogin(): Observable<ApiResponse<UserInfoData?>> {
        // Sends an empty body; AutoLoginConsumer then refreshes the current user from the
        // response.
        val body = RequestParamsBody()
        return api.loginAuto(body).doOnNext(AutoLoginConsumer)
    }

    /**
     * 游客登录
     */
    @JvmStatic
    fun loginVisit(): Observable<ApiResponse<UserInfoData?>> {
        val body = RequestParamsBody()
        return api.loginVisit(body).doOnNext(VisitorLoginConsumer)
    }
}
