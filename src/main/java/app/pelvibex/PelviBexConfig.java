/*
 * Holds two flags from a cached remote configuration and the resource ids that depend on them. On
 * first use of the class the static block reads the cached response for configUrl and, if it
 * succeeded with data, parses its JSON and applies the qyc_review flag to AdvManager.isPelviBex
 * and to the medal, bonus and gold text resources.
 */
package app.pelvibex;

import android.text.TextUtils;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.cloud.bean.PelviBexBean;
import com.lanrorex.uu.R;

import app.net.JsonCache;
import app.ad.domains.UrlConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云控配置
 */
public class PelviBexConfig {

    public static boolean qycReviewEnabled;
    public static boolean qycPositionEnabled;

    /**
     * Defaults match the false branch of applyPelviBex.
     */
    public static int medalIconRes = R.drawable.sign_medal_nor;
    public static int bonusNumRes = R.string.bonus_num_gold;
    public static int goldTextRes = R.string.str_gold;
    public static int currentGoldTextRes = R.string.me_current_gold;

    static {
        String cacheKey = UrlConfig.configUrl;
        JsonCache cacheDao = JsonCache.getInstance();
        ApiResponse<PelviBexBean> apiResponse = cacheDao.read(cacheKey, new PelviBexTypeToken().getType());
        if (null != apiResponse && apiResponse.isSucceedWithData()) {
            LogUtils.i("使用缓存的云控配置");
            loadFromCache(apiResponse.getData());
        }
    }

    /**
     * 解析云控配置并应用
     */
    public static void loadFromCache(PelviBexBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCacheData())) {
            try {
                JSONObject data = new JSONObject(bean.getCacheData());
                // getJSONObject throws on a missing key, so a missing "qyc_review" leaves both
                // flags as they were, while a missing "qyc-position" keeps the newly parsed review
                // value.
                qycReviewEnabled = parseFlag("qyc_review", data);
                qycPositionEnabled = parseFlag("qyc-position", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs even when the data is missing or fails to parse, reapplying the current flag.
        applyPelviBex(qycReviewEnabled);
    }

    public static void applyPelviBex(boolean pelviBex) {
        AdvManager.isPelviBex = pelviBex;
        medalIconRes = pelviBex ? R.drawable.popup_medal_standin : R.drawable.sign_medal_nor;
        bonusNumRes = pelviBex ? R.string.bonus_num : R.string.bonus_num_gold;
        goldTextRes = pelviBex ? R.string.str_cloud_gold : R.string.str_gold;
        currentGoldTextRes = pelviBex ? R.string.me_current_cloud_gold : R.string.me_current_gold;
    }

    public static boolean isQycReviewEnabled() {
        return qycReviewEnabled;
    }

    public static boolean parseFlag(String key, JSONObject root) throws JSONException {
        JSONObject child = root.getJSONObject(key);
        // Example: {"type":1,"value":true} gives true; any other type, including a missing one
        // read as 0, gives false.
        if (child.optInt("type") == 1) {
            return child.optBoolean("value");
        }
        return false;
    }

}
