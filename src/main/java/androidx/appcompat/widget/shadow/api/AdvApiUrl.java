package androidx.appcompat.widget.shadow.api;

/**
 * Endpoint URLs of the ad layer, joined from the ApiAdConfig domains. Empty until init runs.
 */
public class AdvApiUrl {
    /**
     * 广告配置
     */
    public static String sAdvConfig = "";
    /**
     * 广告事件上报
     */
    public static String adCollect = "";
    /**
     * 自有广告详情
     */
    public static String myAdvInfo = "";

    /**
     * Recomputes every URL from the current domains, so it must run after ApiAdConfig is set.
     */
    public static void init() {
        sAdvConfig = ApiAdConfig.sAdv + "/adv/config/index";
        adCollect = ApiAdConfig.sLog + "/log/adv/collect";
        myAdvInfo = ApiAdConfig.sAd + "/adv/info";
    }
}
