/*
 * Builds the app's endpoint and web-page addresses by appending fixed paths to the base domains
 * held in DomainConfig. initUrls must run after DomainConfig has loaded its domains, and
 * DomainConfig.initDomains calls it at that point. Until then every field holds an empty string
 * except guestDoSignTaskUrl, which has no initializer and so is null.
 */
package app.ad.domains;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.uu.R;

public class UrlConfig {
    public static String userInfoUrl = "";
    public static String weatherUrl = "";
    public static String collectTaskUrl = "";
    public static String getTaskUrl = "";
    public static String startTaskUrl = "";
    public static String punchInUrl = "";
    public static String editTaskUrl = "";
    public static String doTaskUrl = "";
    public static String guestUserInfoUrl = "";
    public static String guestSignInUrl = "";
    public static String guestJudgeSignUrl = "";
    public static String guestNewUserWorkUrl = "";
    public static String guestDoSignTaskUrl;
    public static String guestDayWorkUrl = "";
    public static String guestDoBindTaskUrl = "";
    public static String guestDoTaskUrl = "";
    public static String androidIndexUrl = "";
    public static String selectBonusUrl = "";
    public static String lotteryDoubleGetUrl = "";
    public static String walletDetailBonusUrl = "";
    public static String cashoutPageUrl = "";
    public static String customerServiceUrl = "";
    public static String lotteryPageUrl = "";
    public static String privacyPageUrl = "";
    public static String policyPageUrl = "";
    public static String detailsPageUrl = "";
    public static String prizesPageUrl = "";
    public static String prizePageUrl = "";
    public static String bubbleIndexUrl = "";
    public static String bubbleReceiveUrl = "";
    public static String redPacketBubbleUrl = "";
    public static String mobileBubbleUrl = "";
    public static String cleanDataGetUrl = "";
    public static String cleanDetailAddUrl = "";
    public static String speedDetailAddUrl = "";
    public static String logAppStartUrl = "";
    public static String logOnlineTimeUrl = "";
    public static String configUrl = "";
    public static String logActivityUrl = "";
    public static String mineUrl = "";

    /**
     * Each address is plain string concatenation with no separator handling. A domain ending in
     * "/" yields "//" before the path, and a domain that is still null yields an address starting
     * with "null". Every field is reassigned on each call, so a second call picks up changed
     * domain values.
     */
    public static void initUrls() {
        userInfoUrl = DomainConfig.cultivateDomain + "/user_info/get";
        // This address is a setting of its own and does not depend on any DomainConfig domain.
        weatherUrl = StringUtils.getString(R.string.weather_url);
        // The signed-in user's task endpoints all sit under /user_info on the cultivate domain.
        collectTaskUrl = DomainConfig.cultivateDomain + "/user_info/collect_task";
        getTaskUrl = DomainConfig.cultivateDomain + "/user_info/get_task";
        startTaskUrl = DomainConfig.cultivateDomain + "/user_info/start_task";
        punchInUrl = DomainConfig.cultivateDomain + "/user_info/punch_in";
        editTaskUrl = DomainConfig.cultivateDomain + "/user_info/edit_task";
        doTaskUrl = DomainConfig.cultivateDomain + "/user_info/do_task";

        // Guest endpoints live under /guest/user_info on the same domain. The field
        // guestJudgeSignUrl maps to the path new_judge_sign.
        guestUserInfoUrl = DomainConfig.cultivateDomain + "/guest/user_info/get";
        guestNewUserWorkUrl = DomainConfig.cultivateDomain + "/guest/user_info/new_user_work";
        guestSignInUrl = DomainConfig.cultivateDomain + "/guest/user_info/sign_in";
        guestJudgeSignUrl = DomainConfig.cultivateDomain + "/guest/user_info/new_judge_sign";
        guestDoSignTaskUrl = DomainConfig.cultivateDomain + "/guest/user_info/do_sign_task";
        guestDayWorkUrl = DomainConfig.cultivateDomain + "/guest/user_info/day_work";
        guestDoBindTaskUrl = DomainConfig.cultivateDomain + "/guest/user_info/do_bind_task";
        guestDoTaskUrl = DomainConfig.cultivateDomain + "/guest/user_info/do_task";

        bubbleIndexUrl = DomainConfig.cultivateDomain + "/bubble/index/index";
        bubbleReceiveUrl = DomainConfig.cultivateDomain + "/bubble/index/reciveBubble";
        redPacketBubbleUrl = DomainConfig.cultivateDomain + "/bubble/index/redPacketBubble";
        mobileBubbleUrl = DomainConfig.cultivateDomain + "/bubble/index/mobileBubble";

        // From here the base domain varies by group: the update check uses updateDomain, and
        // wallet calls use userDomain. The lottery double-get stays on cultivateDomain.
        androidIndexUrl = DomainConfig.updateDomain + "/android/index";
        selectBonusUrl = DomainConfig.userDomain + "/wallet/select_bonus";
        lotteryDoubleGetUrl = DomainConfig.cultivateDomain + "/lottery/user_info/double_get";
        walletDetailBonusUrl = DomainConfig.userDomain + "/wallet/detail_bonus";

        // Web pages are .html paths on h5Domain; unlike the other groups, they are page files
        // rather than API routes. The customer-service entry below returns to userDomain.
        cashoutPageUrl = DomainConfig.h5Domain + "/cashout.html";
        lotteryPageUrl = DomainConfig.h5Domain + "/lottery.html";
        privacyPageUrl = DomainConfig.h5Domain + "/privacyU.html";
        policyPageUrl = DomainConfig.h5Domain + "/policyU.html";
        detailsPageUrl = DomainConfig.h5Domain + "/details.html";
        prizesPageUrl = DomainConfig.h5Domain + "/prizes.html";
        prizePageUrl = DomainConfig.h5Domain + "/prize.html";
        customerServiceUrl = DomainConfig.userDomain + "/customer_service/index";

        // Clean-data reads and the clean and speed detail records go to manageUserDomain under
        // /clean_data.
        cleanDataGetUrl = DomainConfig.manageUserDomain + "/clean_data/getCleanData";
        cleanDetailAddUrl = DomainConfig.manageUserDomain + "/clean_data/addCleanDetailData";
        speedDetailAddUrl = DomainConfig.manageUserDomain + "/clean_data/addSpeedDetailData";

        // Logging endpoints sit on logDomain; the online-time and activity ones end in /batch,
        // while app-start does not. The config and mine endpoints use cloudDomain and userDomain.
        logAppStartUrl = DomainConfig.logDomain + "/log/app/start/add";
        logOnlineTimeUrl = DomainConfig.logDomain + "/log/app/onlinetime/add/batch";
        configUrl = DomainConfig.cloudDomain + "/config/index";
        logActivityUrl = DomainConfig.logDomain + "/log/app/activity/add/batch";
        mineUrl = DomainConfig.userDomain + "/mine/index";
    }
}
