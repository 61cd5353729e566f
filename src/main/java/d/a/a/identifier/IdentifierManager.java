package d.a.a.identifier;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the device identifier (OAID) cached from an earlier start, read once at start-up. */
public class IdentifierManager {
    public static final IdentifierManager instance = new IdentifierManager();
    public String oaid = "";

    public static IdentifierManager getInstance() {
        return instance;
    }

    public void loadCached(Context context) {
        SharedPreferences sp = context.getSharedPreferences("identifier", Context.MODE_PRIVATE);
        oaid = sp.getString("oaid", "");
    }

    public String getOaid() {
        return oaid;
    }
}
