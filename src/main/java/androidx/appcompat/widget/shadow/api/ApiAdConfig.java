package androidx.appcompat.widget.shadow.api;

/**
 * Base domains of the ad layer's server calls, set by DomainConfig.initDomains before
 * AdvApiUrl.init.
 */
public class ApiAdConfig {
    /**
     * 广告配置（云控）域名
     */
    public static String sAdv = "";
    public static String sCultivate = "";
    /**
     * 日志域名
     */
    public static String sLog = "";
    /**
     * 自有广告域名
     */
    public static String sAd = "";
}
