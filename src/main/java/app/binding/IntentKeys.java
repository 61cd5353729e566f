/*
 * Holds four shared string keys as public static fields whose values are the literals assigned
 * here.
 */
package app.binding;

/**
 * 一些全局的Key
 */
public class IntentKeys {
    public static String NOTIFY_HOME_NUMBER_KEY = "notifi_home_number";

    /**
     * 一键清理的key
     */
    public static String ONE_CLICK_CLEAN_KEY = "one_click_clean";

    public static String GET_CLEAN_DATA_KEY = "get_clean_data";

    public static String FIX_IT_NOW_KEY = "fix_it_now";

}
