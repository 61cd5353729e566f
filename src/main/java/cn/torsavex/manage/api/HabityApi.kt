/*
 * Wraps each endpoint of a Retrofit service in a static helper that copies its arguments into a
 * RequestParamsBody and returns the service's RxJava Observable. The helper does not subscribe, so
 * the request only runs when a caller subscribes. Three helpers add doOnNext side effects that run
 * before downstream subscribers see each response: the cloud-config call caches successful
 * responses in JsonCache, the goals call passes the cultivate data to UserGoalHelper, and the
 * sign-in list call runs UserSignTaskConsumer. Every helper shares one service instance, built
 * when the object is first used. The reporting, cloud-config and update calls build their body
 * with the argument 2, and the rest use the no-argument constructor.
 */
package cn.torsavex.manage.api

import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.bean.EmptyData
import com.lanrorex.basebiz.cloud.bean.PelviBexBean
import com.lanrorex.manage.biz.home.bean.MeInfo
import com.lanrorex.manage.biz.home.goal.UserGoalHelper
import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo
import com.lanrorex.manage.biz.home.goal.bean.GoalDetail
import com.lanrorex.manage.biz.home.goal.bean.GoalItem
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
import com.lanrorex.manage.stats.applog.bean.OnlineLogBean

import app.common.api.service.HabityApiService
import app.ad.domains.UrlConfig
import app.net.JsonCache
import app.net.RequestParamsBody
import app.net.RetrofitClient

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

object HabityApi {

    @JvmField
    val sHabityApiService: HabityApiService =
        RetrofitClient.createService(HabityApiService::class.java)

    //添加清理详情
    @JvmStatic
    fun addCleanDetailData(type: String, size: Long): Observable<ApiResponse<String>> {
        val require = RequestParamsBody()
        require.put("type", type)
        // The size is sent as its decimal text, so 1048576 becomes "1048576".
        require.put("size", size.toString() + "")
        return sHabityApiService.addCleanDetail(require)
    }

    //添加加速详情
    @JvmStatic
    fun addSpeedDetailData(): Observable<ApiResponse<String>> {
        // No fields are added, so the request carries only what RequestParamsBody holds when it is
        // constructed.
        val require = RequestParamsBody()
        return sHabityApiService.addSpeedDetail(require)
    }

    /**
     * 补卡执行
     *
     * @param taskId 目标id
     * @param taskNum 目标参数
     */
    @JvmStatic
    fun amendCard(taskId: Int, taskNum: Int): Observable<ApiResponse<EmptyData>> {
        // The keys task_id and task_num match those used by startTask and updateTaskProgress.
        val require = RequestParamsBody()
        require.put("task_id", taskId)
        require.put("task_num", taskNum)
        return sHabityApiService.amendCard(require)
    }

    /**
     * 埋点数据上报
     *
     * @Title: buriedPoint
     */
    @JvmStatic
    fun buriedPoint(hashMap: Map<String, Any?>): Observable<ApiResponse<Any>> {
        val require = RequestParamsBody(2)
        // putAll copies every entry of the caller's map, and the map's values may be null. Changes
        // the caller makes to the map afterwards have no effect on this body.
        require.putAll(hashMap)
        return sHabityApiService.buriedPoint(require)
    }

    /**
     * 请求签到列表
     */
    @JvmStatic
    fun canSignIn(): Observable<ApiResponse<CanSignInBean>> {
        val require = RequestParamsBody()
        return sHabityApiService.canSignIn(require)
    }

    /**
     * 云控接口
     *
     * @Title: pelviBex
     */
    @JvmStatic
    fun pelviBex(): Observable<ApiResponse<PelviBexBean>> {
        val require = RequestParamsBody(2)
        return sHabityApiService.pelviBex(require)
            .doOnNext(Consumer<ApiResponse<PelviBexBean>> { response: ApiResponse<PelviBexBean> ->
                if (response!!.isSucceed) {
                    // The cache key is UrlConfig.configUrl, so each successful response overwrites
                    // the previous one under the same key.
                    JsonCache.getInstance()
                        .write(UrlConfig.configUrl, response)
                }
            })
    }

    /**
     * 收取目标
     *
     * @param selectedGoals 目标列表
     */
    @JvmStatic
    fun collectGoals(selectedGoals: List<GoalItem>): Observable<ApiResponse<EmptyData?>?> {
        val require = RequestParamsBody()
        // The loop builds a comma-separated id string with no trailing comma. For goals with ids
        // 3, 7 and 9, the value goes "3," then "3,7," then "3,7,9". An empty list leaves the
        // string empty.
        var ids = ""

        for (i in selectedGoals.indices) {
            val joined: String?
            joined = if (i < selectedGoals.size - 1) {
                "$ids${selectedGoals[i].id},"
            } else {
                ids + selectedGoals[i].id
            }
            ids = joined
        }
        require.put("lists", ids)
        return sHabityApiService.collectGoals(require)
    }


    /**
     * 签到
     *
     * @param signInItem 签到信息
     * @param type 类型
     * @param isAmendAttendance 是否补签
     */
    @JvmStatic
    fun doSignInTask(
        signInItem: SignInItemBean, type: Int,
        isAmendAttendance: Boolean
    ): Observable<ApiResponse<MutableList<SignInItemBean?>?>?> {
        val require = RequestParamsBody()
        require.put("day", signInItem.day)
        // The boolean flag is sent as the string "1" or "0". By contrast, signIn forwards
        // is_complete as the caller's Int.
        require.put("is_complete", if (isAmendAttendance) "1" else "0")
        require.put("type", type)
        return sHabityApiService.doSignInTask(require)
    }

    /**
     * Builds a fresh body inline with no fields added.
     */
    @JvmStatic
    fun getCleanData(): Observable<ApiResponse<MeInfo?>?> {
        return sHabityApiService.getCleanData(RequestParamsBody())
    }

    //获取客服信息
    @JvmStatic
    fun getCustomerSericeInfo(): Observable<ApiResponse<CustomerSericeInfo?>?> {
        val require = RequestParamsBody()
        return sHabityApiService.getCustomerSericeInfo(require)
    }

    //获取倍数请求
    @JvmStatic
    fun getDouble(manycount: Int): Observable<ApiResponse<Any?>?> {
        val require = RequestParamsBody()
        // manycount is sent under the same name as the parameter, unchanged.
        require.put("manycount", manycount)
        return sHabityApiService.getDouble(require)
    }

    //获取每日任务
    @JvmStatic
    fun getEveryDayTask(): Observable<ApiResponse<TaskEveryDayBean?>> {
        val require = RequestParamsBody()
        return sHabityApiService.getEveryDayTask(require)
    }

    /**
     * 获取每日任务奖励
     *
     * @param taskId 目标id
     * @param type 目标参数
     */
    @JvmStatic
    fun getEveryDayTaskBonus(taskId: Int, type: Int): Observable<ApiResponse<TaskBonusResult>> {
        val require = RequestParamsBody()
        // getEveryDayTaskBonus uses the key type where getGoalTaskBonus sends task_num as well.
        require.put("task_id", taskId)
        require.put("type", type)
        return sHabityApiService.getEveryDayTaskBonus(require)
    }

    /**
     * 接受目标奖励
     * @param taskId   目标id
     * @param taskNum  目标参数
     * @param type 目标参数
     */
    @JvmStatic
    fun getGoalTaskBonus(
        taskId: Int,
        taskNum: Int,
        type: Int
    ): Observable<ApiResponse<GoalDetail?>?> {
        val require = RequestParamsBody()
        // The key set is task_id, task_num and type. startTask sends the same body without type.
        require.put("task_id", taskId)
        require.put("task_num", taskNum)
        require.put("type", type)
        return sHabityApiService.getGoalTaskBonus(require)
    }

    //获取首页气泡
    @JvmStatic
    fun getHomeBubble(): Observable<ApiResponse<MutableList<BubbleInfo?>?>?> {
        return sHabityApiService.getHomeBubble(RequestParamsBody())
    }

    //获取首页红包信息
    @JvmStatic
    fun getHomeRedPack(type: Int = 2): Observable<ApiResponse<RedPack?>?> {
        val require = RequestParamsBody()
        // The type value, 2 by default, is sent as-is.
        require.put("type", type)
        return sHabityApiService.getHomeRedPack(require)
    }

    @JvmStatic
    fun getMenus(): Observable<ApiResponse<MenuBean?>?> {
        return sHabityApiService.getMenus(RequestParamsBody())
    }

    /**
     * 获取新手任务
     *
     */
    @JvmStatic
    fun getNewMemberTask(): Observable<ApiResponse<TaskNewMemberBean?>?> {
        val require = RequestParamsBody()
        return sHabityApiService.getNewMemberTask(require)
    }

    /**
     * 获取新手任务奖励
     *
     * @param taskId 目标id
     */
    @JvmStatic
    fun getNewMemberTaskBonus(
        taskId: Int
    ): Observable<ApiResponse<TaskBonusResult?>?> {
        val require = RequestParamsBody()
        require.put("task_id", taskId)
        return sHabityApiService.getNewMemberTaskBonus(require)
    }

    /**
     * 获取刮刮卡信息
     *
     */
    @JvmStatic
    fun getScrapingCard(type: Int = 2): Observable<ApiResponse<ScrapingCard?>?> {
        // getScrapingCard has the same shape as getHomeRedPack: a type that defaults to 2 for
        // Kotlin callers only, sent under the key type.
        val require = RequestParamsBody()
        require.put("type", type)
        return sHabityApiService.getScrapingCard(require)
    }


    /**
     * 进入目标详情
     *
     * @param taskId 目标id
     * @param num 目标参数
     */
    @JvmStatic
    fun getTaskDetail(taskId: Int, num: Int): Observable<ApiResponse<GoalDetail?>?> {
        val require = RequestParamsBody()
        require.put("task_id", taskId)
        // Here the second value is sent as num, not task_num, unlike the other goal calls.
        require.put("num", num)
        return sHabityApiService.getTaskDetail(require)
    }

    /**
     * 升级
     *
     */
    @JvmStatic
    fun getUpdate(): Observable<ApiResponse<UpdateBean?>?> {
        val require = RequestParamsBody(2)
        return sHabityApiService.getUpdate(require)
    }

    /**
     * 获取用户目标列表
     *
     */
    @JvmStatic
    fun getUserGoals(): Observable<ApiResponse<UserGoals?>?> {
        return sHabityApiService.getUserGoals(RequestParamsBody())
            .doOnNext(Consumer<ApiResponse<UserGoals?>?> { response: ApiResponse<UserGoals?>? ->
                if (response != null && response.isSucceedWithData()) {
                    val goals = UserGoalHelper.getInstance()
                    // bindConfigs runs before subscribers receive the response, so they already
                    // see UserGoalHelper updated with the latest cultivate data.
                    goals.bindConfigs(response.getData()!!.cultivate)
                }
            })
    }

    //获取签到列表
    @JvmStatic
    fun getUserSignTask(): Observable<ApiResponse<MutableList<SignInItemBean?>?>?> {
        val require = RequestParamsBody()
        require.put("", "")
        // A new UserSignTaskConsumer is created on every call and runs on each emitted response
        // before subscribers get it.
        return sHabityApiService.getUserSignTask(require)
            .doOnNext(Consumer(UserSignTaskConsumer()))
    }

    //获取钱包余额
    @JvmStatic
    fun getWallet(): Observable<ApiResponse<WalletBean?>?> {
        val require = RequestParamsBody()
        return sHabityApiService.getWallet(require)
    }

    //获取钱包金币明细
    @JvmStatic
    fun getWalletCoinDetail(): Observable<ApiResponse<WalletCoinDetailBean?>?> {
        val require = RequestParamsBody()
        require.put("pagekey", "")
        return sHabityApiService.getWalletCoinDetail(require)
    }

    @JvmStatic
    fun getWeather(city: String): Observable<WeatherBean> {
        // The city is appended as-is after "&city=", so UrlConfig.weatherUrl must already hold a
        // query string. The result is a bare WeatherBean, not an ApiResponse, so there is no
        // isSucceed check.
        return sHabityApiService.getWeather(UrlConfig.weatherUrl + "&city=" + city)
    }

    /**
     *
     * 领取金气泡
     *
     * @param bubbleNo 气泡id
     * @param type
     */
    @JvmStatic
    fun receiveGoldBubble(
        bubbleNo: Int,
        type: Int = 1
    ): Observable<ApiResponse<MutableList<BubbleInfo?>?>?> {
        val require = RequestParamsBody()
        // The bubble number goes under the key no.
        require.put("no", bubbleNo)
        require.put("type", type)
        return sHabityApiService.receiveGoldBubble(require)
    }

    @JvmStatic
    fun signIn(
        type: Int, isComplete: Int, day: Int
    ): Observable<ApiResponse<SignInResult?>?> {
        // signIn sends type, is_complete and day as raw Ints, whereas doSignInTask takes the day
        // from a SignInItemBean and turns its flag into a string.
        val require = RequestParamsBody()
        require.put("type", type)
        require.put("is_complete", isComplete)
        require.put("day", day)
        return sHabityApiService.signIn(require)
    }

    /**
     * 开始目标奖励
     *
     * @param taskId 目标id
     * @param taskNum 目标参数
     */
    @JvmStatic
    fun startTask(taskId: Int, taskNum: Int): Observable<ApiResponse<GoalDetail?>?> {
        val require = RequestParamsBody()
        require.put("task_id", taskId)
        // The key set is task_id and task_num, with no type or num. The method returns the same
        // GoalDetail as getTaskDetail and updateTaskProgress.
        require.put("task_num", taskNum)
        return sHabityApiService.startTask(require)
    }

    /**
     * 上报应用启动
     *
     */
    @JvmStatic
    fun updataAppStart(hashMap: Map<String, String>): Observable<ApiResponse<Any>> {
        val require =
            RequestParamsBody(2)
        // Every string entry of the launch map is copied into the body, which was built with the
        // argument 2 like the other reporting calls.
        require.putAll(hashMap)
        return sHabityApiService.updataAppStart(require)
    }

    /**
     * 上传使用日志
     *
     */
    @JvmStatic
    fun updataOnlineTime(hashMap: Map<String, MutableList<OnlineLogBean>>): Observable<ApiResponse<Any>> {
        val require = RequestParamsBody(2)
        // Each map value is a whole list of OnlineLogBean, so one request can carry several log
        // entries under each key.
        require.putAll(hashMap)
        return sHabityApiService.updataOnlineTime(require)
    }

    /**
     * 上传目标进度
     *
     * @param taskId 目标id
     * @param taskNum 目标参数
     * @param num 目标细分参数
     */
    @JvmStatic
    fun updateTaskProgress(
        taskId: Int, taskNum: Int,
        num: Int
    ): Observable<ApiResponse<GoalDetail?>?> {
        val require = RequestParamsBody()
        // updateTaskProgress sends all three of task_id, task_num and num. It combines the keys
        // that getTaskDetail and startTask each send only in part.
        require.put("task_id", taskId)
        require.put("task_num", taskNum)
        require.put("num", num)
        return sHabityApiService.updateTaskProgress(require)
    }
}
