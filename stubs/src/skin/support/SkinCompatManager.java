// Stand-in for skin-support's skin.support.SkinCompatManager. It records the chosen skin (kept in shared
// preferences, as the library keeps it) and the registered inflaters; it swaps no resources.
package skin.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    public static final int SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN = 2;

    private static final String PREFS = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static volatile SkinCompatManager instance;

    private final Context context;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager init(Context context) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(context);
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager withoutActivity(Context context) {
        return init(context);
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return Collections.unmodifiableList(inflaters);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Name of the skin in use; "" for the default skin. */
    public String getCurSkinName() {
        return prefs().getString(KEY_SKIN_NAME, "");
    }

    public int getCurSkinStrategy() {
        return prefs().getInt(KEY_SKIN_STRATEGY, SKIN_LOADER_STRATEGY_NONE);
    }

    /** Re-applies the recorded skin (the start of the app). */
    public void loadSkin() {
        String name = getCurSkinName();
        int strategy = getCurSkinStrategy();
        if (name.isEmpty() || strategy == SKIN_LOADER_STRATEGY_NONE) {
            return;
        }
        loadSkin(name, strategy);
    }

    /**
     * Only saves the name and strategy; no resources are loaded. Skin-support loads the skin's
     * resources in the background, saves them only when that load succeeds and then tells its
     * observers, so views re-apply their skinned attributes.
     */
    public void loadSkin(String skinName, int strategy) {
        prefs().edit().putString(KEY_SKIN_NAME, skinName == null ? "" : skinName)
                .putInt(KEY_SKIN_STRATEGY, strategy).apply();
    }

    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_NONE);
    }
}
