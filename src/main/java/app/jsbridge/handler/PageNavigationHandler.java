/*
 * Turns a page's open-page request into a RouteRequest and hands it to RouteDispatcher.
 */
package app.jsbridge.handler;

import app.core.util.MiscUtils;
import app.router.RouteDispatcher;
import app.router.RouteRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 处理页面打开等导航相关操作
 */
public class PageNavigationHandler {
    /**
     * 按 page 与 params 发起页面路由
     *
     * @param params JSON 参数
     */
    public void openPage(JSONObject params) {
        RouteRequest request = new RouteRequest();
        // A missing page key gives an empty path; MiscUtils.jsonToMap turns the nested params
        // object into the route's parameter map.
        String page=  params.optString("page", "");
        Map<String, Object> urlParams = MiscUtils.jsonToMap(params.optJSONObject("params"));
        request.path = page;
        request.params = urlParams;
        RouteDispatcher.dispatch(request);
    }
}
