/*
 * Shared static endpoint strings. Each stays empty until ApiDomainHolder.applyDomains runs, so a
 * read made before then gets an empty address, and each later call overwrites all of them.
 */
package app.net;

/**
 * Account and tool endpoint addresses, filled by ApiDomainHolder.applyDomains from the domains.
 */
public class ITApiUrlConfig {
    public static String sAccountLoginMobile = "";
    public static String sAccountLoginOneKey = "";
    public static String sAccountThirdLogin = "";
    public static String sAccountLoginVisitor = "";
    public static String sAccountAutoLogin = "";
    public static String sAccountBindThirdAccount = "";
    public static String sAccountBindMobile = "";
    public static String sAccountExist = "";
    public static String sAccountNewPrize = "";
    public static String sSendSms = "";
    public static String sToolGetLocation = "";
}
