/*
 * Loads the service base domains from string resources into static fields. It then has UrlConfig
 * build the endpoint URLs and copies the relevant domains into the network and ad layers.
 */
package app.ad.domains;

import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.api.ApiAdConfig;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.uu.R;

import app.net.ApiDomainHolder;

public class DomainConfig {
    public static String userDomain;
    public static String cultivateDomain;
    public static String updateDomain;
    public static String h5Domain;
    public static String toolDomain;
    public static String manageUserDomain;
    public static String logDomain;
    public static String cloudDomain;
    public static String adDomain;

    /**
     * Order matters: all domains must be assigned before UrlConfig.initUrls, which concatenates
     * these fields. If it ran earlier, the addresses would begin with "null".
     */
    public static void initDomains() {
        userDomain = StringUtils.getString(R.string.user_domain);
        cultivateDomain = StringUtils.getString(R.string.cultivate_domain);
        updateDomain = StringUtils.getString(R.string.update_domain);
        h5Domain = StringUtils.getString(R.string.h5_domain);
        toolDomain = StringUtils.getString(R.string.tool_domain);
        userDomain = StringUtils.getString(R.string.user_domain);
        manageUserDomain = StringUtils.getString(R.string.manage_user_domain);
        logDomain = StringUtils.getString(R.string.log_domain);
        cloudDomain = StringUtils.getString(R.string.cloud_domain);
        adDomain = StringUtils.getString(R.string.ad_domain);

        UrlConfig.initUrls();

        ApiDomainHolder.UserDomain = userDomain;
        ApiDomainHolder.ToolDomain = toolDomain;
        // applyDomains is called only after both holder fields are set. AdvApiUrl.init likewise
        // runs last, after the four ApiAdConfig domains are assigned.
        ApiDomainHolder.applyDomains();
        ApiAdConfig.sAdv = cloudDomain;
        ApiAdConfig.sCultivate = cultivateDomain;
        ApiAdConfig.sLog = logDomain;
        ApiAdConfig.sAd = adDomain;
        AdvApiUrl.init();
    }
}
