/*
 * Helpers for reading loosely typed maps, hiding a fragment, and turning an org.json object tree
 * into plain Java maps and lists. jsonToMap and toJava call each other, so nesting of any depth
 * comes out as HashMap and ArrayList values.
 */
package app.core.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MiscUtils {

    /**
     * The value under key, or defaultValue when it is missing; a String default turns any other
     * value into its text.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getOrDefault(Map<String, ?> map, String key, T defaultValue) {
        Object value = map != null ? map.get(key) : null;
        if (value == null) {
            return defaultValue;
        }
        // Example: value 5 with default "" gives "5". With a non-String default the value is cast
        // unchecked, so a type mismatch only fails where the caller uses the result.
        if (defaultValue instanceof String && !(value instanceof String)) {
            return (T) String.valueOf(value);
        }
        return (T) value;
    }

    public static void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
        // commitAllowingStateLoss lets the hide go through even after the activity has saved its
        // state, where commit would throw.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * A null object gives an empty map; nested objects become maps and arrays lists.
     */
    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt is used rather than get, so reading a key never throws JSONException.
            map.put(key, toJava(json.opt(key)));
        }
        return map;
    }

    private static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, so a JSON null is stored as null; strings, numbers
        // and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
