/*
 * Reports ad events to the server. Each overload funnels into the seven-argument sendAdvLog, which
 * builds a parameter map and subscribes to the collection request. Results and errors are both
 * ignored, so logging never changes the caller's flow.
 */
package androidx.appcompat.widget.shadow.xmanager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;

import app.core.AppBootstrap;
import app.net.ApiObserver;
import app.advert.api.AdvRepository;

import java.util.HashMap;

public class AdvLogManager {
    public static final String LOG_ADV_EVENT_CLICK = "click";
    public static final String LOG_ADV_EVENT_FAIL = "fail";
    public static final String LOG_ADV_EVENT_SHOW = "show";
    public static final String LOG_ADV_SATRT_TYPE_BANNER = "banner";
    public static final String LOG_ADV_SATRT_TYPE_BUTTON = "button";
    public static final String LOG_ADV_SATRT_TYPE_CP = "cp";
    public static final String LOG_ADV_SATRT_TYPE_JLSP = "jlsp";
    public static final String LOG_ADV_SATRT_TYPE_KP = "kp";
    /**
     * Sentinel code meaning success; sendAdvLog sends an empty errorcode instead of this number.
     */
    public static final int ERROR_OK = 10101010;

    public static void sendAdvLog(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                  String startType, String eventType, int errorcode) {
        // Defaults the material id to an empty string.
        sendAdvLog(planBean, startType, eventType, errorcode, "");
    }

    public static void sendAdvLog(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean,
                                  String startType, String eventType, int errorcode, String mid) {
        // Reads the platform, app id and tag id from the plan, so planBean must not be null.
        sendAdvLog(planBean.getAdtype(), startType, planBean.getAppid(), planBean.getTagid(), eventType, errorcode, mid);
    }

    /**
     * Empty, so calling it sends nothing.
     */
    public static void sendAdvVideoCallBack() {
    }

    public static void sendAdvLog(String platform,
                                  String startType, String appid, String tagid, String eventType, int errorcode, String mid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("advplatform", platform);
        map.put("advtype", startType);
        map.put("appid", appid);
        map.put("tagid", tagid);
        map.put("type", eventType);
        // For example, errorcode 10101010 is sent as "", while -1100004 is sent as the number
        // itself, so the map mixes String and Integer values.
        map.put("errorcode", errorcode == ERROR_OK ? "" : errorcode);
        map.put("materialid", mid);
        AdvRepository.collectAdv(map)
                .subscribe(new ApiObserver<ApiResponse<Object>>(null, AppBootstrap.isDebug()) {
                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                    }
                });
    }
}
