package app.cache;

import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.goal.bean.CacheItemBean;
import com.lanrorex.manage.biz.home.goal.bean.HomeItemBean;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide state of the cleaning features: the last result of each feature kept under its key
 * (a feature counts as done while a value is kept under its key), the scan lists handed from the
 * home scan to the clean screens, and a few flags shared between screens.
 */
public class CacheManager {

    /** 手机加速: the value is the number of accelerated apps. */
    public static final String KEY_PHONE_ACCELERATION = "phone_acceleration";
    public static final String accelerationKey = KEY_PHONE_ACCELERATION;
    public static final String appCountKey = KEY_PHONE_ACCELERATION;
    public static final String KEY_ACCELERATION_COUNT = KEY_PHONE_ACCELERATION;

    /** 清除缓存: the value is the cleaned size in bytes. */
    public static final String KEY_CLEAR_CACHE = "clear_cache";
    public static final String cacheKey = KEY_CLEAR_CACHE;
    public static final String KEY_CACHE_SIZE = KEY_CLEAR_CACHE;
    public static final String KEY_CLEAN_SIZE = KEY_CLEAR_CACHE;
    public static final String TYPE_CACHE = KEY_CLEAR_CACHE;

    /** 病毒查杀 */
    public static final String KEY_VIRUS_KILLING = "virus_killing";
    public static final String virusKey = KEY_VIRUS_KILLING;
    public static final String TYPE_VIRUS = KEY_VIRUS_KILLING;

    /** 手机降温 */
    public static final String KEY_PHONE_COOLING = "phone_cooling";
    public static final String coolingKey = KEY_PHONE_COOLING;

    /** 电池保护 */
    public static final String KEY_BATTERY_PROTECTION = "battery_protection";

    /** Set once the charging-mode video has been watched. */
    public static final String KEY_VIDEO_AD_SHOWN = "charging_mode_video";
    public static final String chargingModeKey = KEY_VIDEO_AD_SHOWN;

    public static final String KEY_GREEN_WIFI = "green_wifi_guard";
    public static final String KEY_GAME_ACCELERATION = "game_acceleration";

    public static boolean adWatched = false;
    public static boolean superPowerSaved = false;
    public static boolean clicked = false;
    public static boolean adShown = false;

    private static CacheManager instance;

    public boolean permissionRequested = false;
    public boolean cacheEnabled = true;
    /** 1: one-click repair, 2: fix-it-now scan from the home page. */
    public int scanMode = 0;
    /** Groups found by the home scan, in display order. */
    public ArrayList<CacheItemBean> cacheItems = new ArrayList<>();
    /** Groups to clean as soon as the clean screen opens. */
    public ArrayList<CacheItemBean> pendingItems = new ArrayList<>();
    /** Groups handed to CleanCacheActivity; null when there is nothing to delete. */
    public List<CacheItemBean> items = null;

    private final Map<String, Object> values = new HashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void saveValue(String key, long value) {
        put(key, value);
    }

    public void setValue(String key, long value) {
        put(key, value);
    }

    public synchronized long get(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public long getSize(String key) {
        return get(key);
    }

    public int getCount(String key) {
        return (int) get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }

    public void setFlag(String key, boolean value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public synchronized boolean getFlag(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public boolean getBoolean(String key) {
        return getFlag(key);
    }

    /** A feature is done while a result is kept under its key; a flag counts when true. */
    public synchronized boolean isEnabled(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null;
    }

    public boolean isCompleted(String key) {
        return isEnabled(key);
    }

    public void markVirusKilled(String key) {
        put(key, System.currentTimeMillis());
    }

    /**
     * The home feature entries. With sortByWeight, entries not done yet come first, heaviest first;
     * done entries get weight 0 and go last.
     */
    public List<HomeItemBean> getHomeItems(boolean sortByWeight) {
        List<HomeItemBean> list = new ArrayList<>();
        list.add(homeItem(KEY_PHONE_ACCELERATION, StringUtils.getString(R.string.phoneacceleration),
                R.drawable.icon_accelerate, R.drawable.icon_accelerate_red, "手机跑不动了", "拒绝手机卡顿", 9));
        list.add(homeItem(KEY_CLEAR_CACHE, StringUtils.getString(R.string.clearcache),
                R.drawable.icon_clean, R.drawable.icon_clean_red, "释放更多空间", "养成定时清理习惯", 10));
        list.add(homeItem(KEY_PHONE_COOLING, StringUtils.getString(R.string.phonecooling),
                R.drawable.icon_cool, R.drawable.icon_cool_red, "当前需要降温", "手机温度正常", 8));
        list.add(homeItem(KEY_VIRUS_KILLING, StringUtils.getString(R.string.viruskilling),
                R.drawable.icon_antivirus, R.drawable.icon_antivirus_red, "存在高危风险", "当前无风险", 7));
        list.add(homeItem(KEY_BATTERY_PROTECTION, StringUtils.getString(R.string.batteryprotection),
                R.drawable.icon_battery, R.drawable.icon_battery_red, "延长手机使用时间", "延长手机使用时间", 6));
        list.add(homeItem(KEY_GREEN_WIFI, StringUtils.getString(R.string.greenwifi),
                R.drawable.icon_green_wifi, R.drawable.icon_green_wifi_red, "净化网络 守护健康", "净化网络 守护健康", 5));
        list.add(homeItem(KEY_GAME_ACCELERATION, StringUtils.getString(R.string.gameacceleration),
                R.drawable.icon_game, R.drawable.icon_game, "游戏畅玩不卡顿", "游戏畅玩不卡顿", 4));
        if (sortByWeight) {
            Collections.sort(list, (a, b) -> Integer.compare(b.weight, a.weight));
        }
        return list;
    }

    private HomeItemBean homeItem(String key, String name, int icon, int iconRed, String desc, String hint, int weight) {
        HomeItemBean bean = new HomeItemBean(name, icon, desc, hint, 2, isCompleted(key) ? 0 : weight, iconRed);
        bean.key = key;
        bean.bgResc = icon;
        return bean;
    }
}
