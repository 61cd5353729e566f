package app.net;

/**
 * Holds the user and tool domains set by DomainConfig and joins them into the ITApiUrlConfig
 * addresses.
 */
public class ApiDomainHolder {
    public static final String TAG = "api";

    public static String UserDomain;
    public static String ToolDomain;

    /**
     * Run after UserDomain and ToolDomain are set; each call recomputes every address.
     */
    public static void applyDomains() {
        ITApiUrlConfig.sAccountLoginMobile = UserDomain + "/account/login/mobile";
        ITApiUrlConfig.sAccountLoginOneKey = UserDomain + "/account/login/onekey";
        ITApiUrlConfig.sAccountThirdLogin = UserDomain + "/account/login/third";
        ITApiUrlConfig.sAccountLoginVisitor = UserDomain + "/account/login/visitor";
        ITApiUrlConfig.sAccountAutoLogin = UserDomain + "/account/login/auto";
        ITApiUrlConfig.sAccountBindThirdAccount = UserDomain + "/account/bind/third";
        ITApiUrlConfig.sAccountBindMobile = UserDomain + "/account/bind/mobile";
        ITApiUrlConfig.sAccountExist = UserDomain + "/account/exist";
        ITApiUrlConfig.sAccountNewPrize = UserDomain + "/account/new_prize";
        ITApiUrlConfig.sSendSms = UserDomain + "/sms/send";
        ITApiUrlConfig.sToolGetLocation = ToolDomain + "/location/get";
    }
}
