/*
 * Holds a default Gson and a pretty-printing one without HTML escaping. fromJson parses with the
 * default and returns null instead of throwing when parsing fails.
 */
package app.stats.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class StatsGsonUtils {
    public static Gson gson = new Gson();
    public static Gson prettyGson;

    public static <T> T fromJson(String json, Class<T> type) {
        T result = null;
        try {
            result = gson.fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    static {
        prettyGson = new GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .create();
    }
}
