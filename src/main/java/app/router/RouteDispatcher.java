/*
 * Turns a RouteRequest into a screen change. The paths home, signin, me and activity open the home
 * screen with that path as the page name, "webpage" opens the web page screen from its params, and
 * any other path is ignored.
 */
package app.router;

import com.blankj.utilcode.util.ObjectUtils;

import app.core.util.MiscUtils;

import java.util.HashMap;
import java.util.Map;

// 路由调度器 根据路由进行跳转
public class RouteDispatcher {
    public static void dispatch(RouteRequest request) {
        // 判断是否有跳转的路由
        if (ObjectUtils.isEmpty(request) || ObjectUtils.isEmpty(request.path)) {
            return;
        }
        // A missing params map becomes an empty one, so the lookups below fall back to "" instead
        // of failing.
        Map<String, Object> params = request.params != null ? request.params : new HashMap<>();
        // 切换跳转的逻辑
        switch (request.path) {
            case "home":
            case "signin":
            case "me":
            case "activity":
                Navigator.openHome(request.path);
                break;
            case "webpage":
                // Only url and title are read. For params {url: "x"} the page opens with url "x",
                // title "" and every other argument empty.
                String url = MiscUtils.getOrDefault(params, "url", "");
                String title = MiscUtils.getOrDefault(params, "title", "");
                Navigator.openWebPage(title, "", url, "", "");
                break;
            default:
                // 未知路由不处理
                break;
        }
    }
}
