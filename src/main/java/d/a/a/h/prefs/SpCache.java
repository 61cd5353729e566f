package d.a.a.h.prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's shared-preference files, one store per area.
 */
public class SpCache {

    /** Signed-in account (json under "account"). */
    public static final SPUtils store = SPUtils.getInstance("account_store");
    /** Privacy agreement ("PRIVATE"). */
    public static final SPUtils sp = SPUtils.getInstance("app_sp");
    /** Location and statistics values. */
    public static final SPUtils statStore = SPUtils.getInstance("stat_store");
    public static final SPUtils appInfoStore = SPUtils.getInstance("app_info_store");
    public static final SPUtils adInfoStore = SPUtils.getInstance("ad_info_store");
    /** Overlay permission prompts ("date", "cuurent_number"). */
    public static final SPUtils suspensionStore = SPUtils.getInstance("suspension_store");
    /** Charging mode and super power saving. */
    public static final SPUtils chargingStore = SPUtils.getInstance("charging_store");
    /** Green WiFi guard. */
    public static final SPUtils wifiStore = SPUtils.getInstance("wifi_store");
    /** Last one-click clean time and score. */
    public static final SPUtils cleanStore = SPUtils.getInstance("clean_store");
    /** Last virus kill time. */
    public static final SPUtils virusStore = SPUtils.getInstance("virus_store");
    /** Sizes kept between scans ("host_cache" and one entry per day). */
    public static final SPUtils tempBackupStore = SPUtils.getInstance("temp_backup_store");
}
