/*
 * Parses polling configuration JSON strings and writes the results into SpCache.adInfoStore,
 * sending NotifyManager change codes when some stored switches flip. Each static parser takes one
 * nested JSON object as text. Text that is not valid JSON is caught and printed before anything is
 * written, so the earlier stored values remain. fastJsonConfig takes the whole document: it stores
 * the raw text first, then reads polling_interval and dispatches the two sections it recognises.
 */
package androidx.appcompat.widget.shadow.polling;

import androidx.appcompat.widget.shadow.core.NotifyManager;
import androidx.appcompat.widget.shadow.polling.bean.PollingConfigInfo;

import d.a.a.h.prefs.SpCache;

import org.json.JSONObject;

public class PollingJsonHelper {

    public static void parseSmallVideoParam(String config) {
        try {
            JSONObject json = new JSONObject(config);
            // optBoolean gives false when "onoff" is missing or cannot be read as a boolean, so an
            // absent key counts as switched off.
            boolean onoff = json.optBoolean("onoff");
            // The old value must be read before the put below, or the comparison would always see
            // the new value. For example, stored false and incoming true store true and send code
            // 17, and an identical later response sends nothing.
            boolean localOnOff = SpCache.adInfoStore.getBoolean("polling_xiaoshiping_onff",
                    false);

            SpCache.adInfoStore.put("polling_xiaoshiping_onff", onoff);

            if (onoff != localOnOff) {

                // 配置有变化
                NotifyManager.getNotifyManager().notifyChange(17);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public static void parseVerifyCodeParam(String config) {
        try {

            JSONObject json = new JSONObject(config);
            boolean onoff = json.optBoolean("onoff");
            // Same read-compare-store pattern as parseSmallVideoParam, with its own key and change
            // code 19.
            boolean localOnOff = SpCache.adInfoStore.getBoolean("polling_verify_code_onff", false);
            SpCache.adInfoStore.put("polling_verify_code_onff", onoff);
            if (onoff != localOnOff) {
                // 配置有变化
                NotifyManager.getNotifyManager().notifyChange(19);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    public static void parseShareInstallLogin(String config) {

        try {
            JSONObject json = new JSONObject(config);
            boolean onoff = json.optBoolean("onoff");
            // Stored unconditionally, with no comparison against the old value and no change
            // notification.
            SpCache.adInfoStore.put("polling_yz_share_install", onoff);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void parseRewardDialogStyle(String config) {
        try {
            JSONObject json = new JSONObject(config);

            // optString returns "" for a missing key, so an absent colour overwrites the stored
            // value with an empty string.
            String goDetailAdvDialogColor = json.optString("info_bg").trim();
            String goDetailAdvDialogFontColor = json.optString("info_font").trim();
            String moreAdvDialogColor = json.optString("bonus_bg").trim();
            String moreAdvDialogFontColor = json.optString("bonus_font").trim();


            SpCache.adInfoStore.put("polling_reward_dialog_detail_btn_color", goDetailAdvDialogColor);
            SpCache.adInfoStore.put("polling_reward_dialog_detail_font_color", goDetailAdvDialogFontColor);

            SpCache.adInfoStore.put("polling_reward_dialog_double_bg_color", moreAdvDialogColor);
            SpCache.adInfoStore.put("polling_reward_dialog_double_font_color", moreAdvDialogFontColor);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void parsePush(String config) {
        try {
            JSONObject json = new JSONObject(config);
            boolean onoff = json.optBoolean("onoff");

            // Like parseShareInstallLogin, this only stores the switch and sends no notification.
            SpCache.adInfoStore.put("polling_qmxtg_push_message", onoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析轮询配置json
     */

    public PollingConfigInfo fastJsonConfig(String config) {


        // The raw text is stored before parsing, so even text that fails to parse replaces the
        // previous "polling_all" value.
        SpCache.adInfoStore.put("polling_all", config);


        PollingConfigInfo configInfo = new PollingConfigInfo();

        try {
            JSONObject jsonconfig = new JSONObject(config);
            if (jsonconfig.has("polling_interval")) {

                // has() guards absence, so the PollingConfigInfo default stands when the key is
                // missing. optInt falls back to 300 when the value is present but not numeric.
                configInfo.setPolling_interval(jsonconfig.optInt("polling_interval", AbstractPollingWorker.MIN_QUEUE_TIME));
            }

            if (jsonconfig.has("qmxtg_share_install")) {
                // optString on a nested object returns its JSON text, which the section parser
                // parses again.
                String share_install = jsonconfig.optString("qmxtg_share_install");
                parseShareInstallLogin(share_install);
            }


            if (jsonconfig.has("qmxtg_push_message")) {
                String push = jsonconfig.optString("qmxtg_push_message");
                parsePush(push);
            }


            // Reached only when the whole document parsed without throwing; a parse error skips
            // this notification but still returns the partly filled object.
            NotifyManager.getNotifyManager().notifyChange(24);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return configInfo;
    }

}
