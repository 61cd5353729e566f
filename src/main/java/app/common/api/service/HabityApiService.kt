/*
 * Declares the Retrofit calls the app makes. Each call returns an RxJava Observable, and the
 * request is sent only when that Observable is subscribed. No POST annotation gives a path, so the
 * endpoint comes only from the @Url parameter, whose Kotlin default is a UrlConfig field. Kotlin
 * callers may leave it out, but Java callers must pass it because Java sees no default. Bodies are
 * RequestParamsBody and replies are wrapped in ApiResponse, except getWeather, which sends a GET
 * to a full url and maps the reply straight to WeatherBean.
 */
package app.common.api.service

import app.ad.domains.UrlConfig

import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.bean.EmptyData
import com.lanrorex.basebiz.cloud.bean.PelviBexBean
import com.lanrorex.manage.biz.home.bean.MeInfo
import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo
import com.lanrorex.manage.biz.home.goal.bean.GoalDetail
import com.lanrorex.manage.biz.home.goal.bean.RedPack
import com.lanrorex.manage.biz.home.goal.bean.UserGoals
import com.lanrorex.manage.biz.home.goal.bean.WeatherBean
import com.lanrorex.manage.biz.home.my.bean.CustomerSericeInfo
import com.lanrorex.manage.biz.home.my.bean.MenuBean
import com.lanrorex.manage.biz.home.my.bean.ScrapingCard
import com.lanrorex.manage.biz.home.task.bean.CanSignInBean
import com.lanrorex.manage.biz.home.task.bean.SignInItemBean
import com.lanrorex.manage.biz.home.task.bean.SignInResult
import com.lanrorex.manage.biz.home.task.bean.TaskBonusResult
import com.lanrorex.manage.biz.home.task.bean.TaskEveryDayBean
import com.lanrorex.manage.biz.home.task.bean.TaskNewMemberBean
import com.lanrorex.manage.biz.setting.bean.WalletBean
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailBean
import com.lanrorex.manage.biz.update.UpdateBean

import app.net.RequestParamsBody

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 网络接口 - 清理、目标、任务、签到、钱包、云控、升级与日志上报；地址取自 UrlConfig
 */
interface HabityApiService {

    /**
     * The reply data is a String. The default url is UrlConfig.cleanDetailAddUrl, and any url
     * passed in replaces it.
     */
    @POST
    fun addCleanDetail(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.cleanDetailAddUrl
    ): Observable<ApiResponse<String>>

    /**
     * Same shape as addCleanDetail, with speedDetailAddUrl as the default endpoint.
     */
    @POST
    fun addSpeedDetail(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.speedDetailAddUrl
    ): Observable<ApiResponse<String>>

    /**
     * The nullable types let both the response and its MeInfo be null, which a Kotlin caller must
     * handle before reading fields.
     */
    @POST
    fun getCleanData(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.cleanDataGetUrl
    ): Observable<ApiResponse<MeInfo?>?>

    /**
     * Returns a nullable MenuBean from mineUrl.
     */
    @POST
    fun getMenus(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.mineUrl
    ): Observable<ApiResponse<MenuBean?>?>

    /**
     * The data is typed Any, so only the ApiResponse wrapper has a fixed shape; the same holds for
     * the two log calls below.
     */
    @POST
    fun buriedPoint(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.logActivityUrl
    ): Observable<ApiResponse<Any>>

    @POST
    fun updataAppStart(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.logAppStartUrl
    ): Observable<ApiResponse<Any>>

    @POST
    fun updataOnlineTime(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.logOnlineTimeUrl
    ): Observable<ApiResponse<Any>>

    /**
     * 云控
     */
    @POST
    fun pelviBex(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.configUrl
    ): Observable<ApiResponse<PelviBexBean>>

    /**
     * 升级
     */
    @POST
    fun getUpdate(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.androidIndexUrl
    ): Observable<ApiResponse<UpdateBean?>?>

    /**
     * Returns a nullable WalletBean from selectBonusUrl, nullable at both levels like most reads
     * here.
     */
    @POST
    fun getWallet(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.selectBonusUrl
    ): Observable<ApiResponse<WalletBean?>?>

    /**
     * Returns a nullable WalletCoinDetailBean from walletDetailBonusUrl.
     */
    @POST
    fun getWalletCoinDetail(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.walletDetailBonusUrl
    ): Observable<ApiResponse<WalletCoinDetailBean?>?>

    /**
     * Returns a nullable CustomerSericeInfo from customerServiceUrl.
     */
    @POST
    fun getCustomerSericeInfo(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.customerServiceUrl
    ): Observable<ApiResponse<CustomerSericeInfo?>?>

    /**
     * The data is typed as nullable Any, so its content has no fixed shape at this level.
     */
    @POST
    fun getDouble(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.lotteryDoubleGetUrl
    ): Observable<ApiResponse<Any?>?>

    /**
     * 用户目标列表
     */
    @POST
    fun getUserGoals(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.userInfoUrl
    ): Observable<ApiResponse<UserGoals?>?>

    /**
     * Posts to collectTaskUrl, and the data type is a nullable EmptyData.
     */
    @POST
    fun collectGoals(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.collectTaskUrl
    ): Observable<ApiResponse<EmptyData?>?>

    /**
     * getTaskDetail, startTask, updateTaskProgress and getGoalTaskBonus all return a nullable
     * GoalDetail, each from its own UrlConfig field.
     */
    @POST
    fun getTaskDetail(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.getTaskUrl
    ): Observable<ApiResponse<GoalDetail?>?>

    @POST
    fun startTask(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.startTaskUrl
    ): Observable<ApiResponse<GoalDetail?>?>

    /**
     * 补卡
     */
    @POST
    fun amendCard(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.punchInUrl
    ): Observable<ApiResponse<EmptyData>>

    @POST
    fun updateTaskProgress(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.editTaskUrl
    ): Observable<ApiResponse<GoalDetail?>?>

    @POST
    fun getGoalTaskBonus(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.doTaskUrl
    ): Observable<ApiResponse<GoalDetail?>?>

    /**
     * 签到列表
     */
    @POST
    fun getUserSignTask(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestUserInfoUrl
    ): Observable<ApiResponse<MutableList<SignInItemBean?>?>?>

    /**
     * Returns a nullable SignInResult from guestSignInUrl.
     */
    @POST
    fun signIn(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestSignInUrl
    ): Observable<ApiResponse<SignInResult?>?>

    /**
     * Unlike most calls here, neither the response nor CanSignInBean is declared nullable.
     */
    @POST
    fun canSignIn(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestJudgeSignUrl
    ): Observable<ApiResponse<CanSignInBean>>

    /**
     * Returns the same list type as getUserSignTask, in which each item may also be null.
     */
    @POST
    fun doSignInTask(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestDoSignTaskUrl
    ): Observable<ApiResponse<MutableList<SignInItemBean?>?>?>

    @POST
    fun getNewMemberTask(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestNewUserWorkUrl
    ): Observable<ApiResponse<TaskNewMemberBean?>?>

    /**
     * Returns a nullable TaskBonusResult from guestDoBindTaskUrl.
     */
    @POST
    fun getNewMemberTaskBonus(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestDoBindTaskUrl
    ): Observable<ApiResponse<TaskBonusResult?>?>

    /**
     * Only the TaskEveryDayBean is nullable; the ApiResponse itself is not.
     */
    @POST
    fun getEveryDayTask(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestDayWorkUrl
    ): Observable<ApiResponse<TaskEveryDayBean?>>

    /**
     * Both ApiResponse and TaskBonusResult are non-null here, while getNewMemberTaskBonus returns
     * the same bean as nullable.
     */
    @POST
    fun getEveryDayTaskBonus(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.guestDoTaskUrl
    ): Observable<ApiResponse<TaskBonusResult>>

    /**
     * 首页气泡
     */
    @POST
    fun getHomeBubble(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.bubbleIndexUrl
    ): Observable<ApiResponse<MutableList<BubbleInfo?>?>?>

    /**
     * Returns the same bubble list type as getHomeBubble, posted to bubbleReceiveUrl.
     */
    @POST
    fun receiveGoldBubble(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.bubbleReceiveUrl
    ): Observable<ApiResponse<MutableList<BubbleInfo?>?>?>

    /**
     * Returns a nullable RedPack from redPacketBubbleUrl.
     */
    @POST
    fun getHomeRedPack(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.redPacketBubbleUrl
    ): Observable<ApiResponse<RedPack?>?>

    /**
     * Returns a nullable ScrapingCard from mobileBubbleUrl.
     */
    @POST
    fun getScrapingCard(
        @Body body: RequestParamsBody,
        @Url url: String = UrlConfig.mobileBubbleUrl
    ): Observable<ApiResponse<ScrapingCard?>?>

    /**
     * 天气，完整地址由调用方拼好
     */
    @GET
    fun getWeather(@Url url: String): Observable<WeatherBean>
}
