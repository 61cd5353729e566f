/*
 * Gives each ad lifecycle callback a fallback that only writes one debug line. Each public method
 * passes an event name and an optional detail to log. log prefixes them with the listener's class
 * name under the shared AdEvent tag, which AdCloseDispatcher also uses.
 */
package adlib.core.shadow.listener.defaults;

import androidx.appcompat.widget.shadow.interfaces.ADBaseListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import com.blankj.utilcode.util.LogUtils;

/**
 * The default handling of ad lifecycle events that a listener does not act on: each is only
 * logged, tagged with the listener's class.
 */
public class AdEventDispatcher {

    public static final String TAG = "AdEvent";

    /**
     * A null entity is logged with a null detail instead of failing; otherwise only its type
     * string is logged, not the whole entity.
     */
    public static void getBannerEntity(ADBaseListener<?> listener, BannerEntity bannerEntity) {
        log(listener, "getBannerEntity", bannerEntity != null ? bannerEntity.getType() : null);
    }

    public static void loadSuccess(ADBaseListener<?> listener, Object obj) {
        log(listener, "loadSuccess", obj);
    }

    public static void onADShow(ADBaseListener<?> listener) {
        log(listener, "onADShow", null);
    }

    public static void onADClean(ADBaseListener<?> listener) {
        log(listener, "onADClean", null);
    }

    public static void onADClick(ADBaseListener<?> listener) {
        log(listener, "onADClick", null);
    }

    public static void onADClose(ADBaseListener<?> listener) {
        log(listener, "onADClose", null);
    }

    public static void onADEnd(ADBaseListener<?> listener) {
        log(listener, "onADEnd", null);
    }

    /**
     * The remaining countdown is logged as given, a long in milliseconds.
     */
    public static void showMillisUntilFinished(ADBaseListener<?> listener, long millisUntilFinished) {
        log(listener, "showMillisUntilFinished", millisUntilFinished);
    }

    /**
     * listener must not be null, since its class name is read for every line.
     */
    private static void log(ADBaseListener<?> listener, String event, Object detail) {
        LogUtils.dTag(TAG, listener.getClass().getName(), event, detail);
    }
}
