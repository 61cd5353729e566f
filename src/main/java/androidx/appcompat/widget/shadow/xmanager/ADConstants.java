/*
 * Holds ad-network app ids, each read once from string resources when the class first loads, plus
 * negative error codes used when reporting ad failures.
 */
package androidx.appcompat.widget.shadow.xmanager;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.bizlib.R;

public class ADConstants {

    /**
     * 穿山甲
     */
    public static final String CSJ_APPID = StringUtils.getString(R.string.csj_appid);


    /**
     * 广点通
     */
    public static final String GDT_APPID = StringUtils.getString(R.string.gdt_appid);


    /**
     * 变现猫
     */
    public static final String BXM_APPID = StringUtils.getString(R.string.bxm_appid);


    public static final String LEQU_APPID = StringUtils.getString(R.string.lequ_appid);

    /**
     * ONE_WAY
     */
    public static final String ONE_WAY_APPID = StringUtils.getString(R.string.one_way_appid);


    /**
     * These codes are all negative in the -11000xx range, unlike AdvLogManager.ERROR_OK.
     */
    public static final int ERROR_CACHE_UNKNOWN = -1100001;
    public static final int ERROR_CACHE_INVALID = -1100002;
    public static final int ERROR_AD_SHOWED     = -1100003;
    public static final int ERROR_AD_LOAD_FAIL  = -1100004;
    public static final int ERROR_AD_NOT_SUPPORTED = -1100005;
    public static final int ERROR_UI_FINISHED   = -1100006;
    public static final int ERROR_VIDEO_ERROR   = -1100007;
}
