/*
 * Writes two app-level values to SpCache.appInfoStore under fixed keys: the save-task flag and the
 * rookie award date string.
 */
package app.prefs;

import d.a.a.h.prefs.SpCache;

/**
 * 应用级别轻量 preferences 访问封装。
 */
public class AppPrefs {

    public static void setSaveTask(boolean saveTask) {
        SpCache.appInfoStore.put("is_save_task", saveTask);
    }

    public static void setRookieAwardDate(String date) {
        SpCache.appInfoStore.put("key_rookie_award_date", date);
    }
}
