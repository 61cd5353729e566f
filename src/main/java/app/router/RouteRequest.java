/*
 * Plain holder for a route's path name and its optional parameter map, which RouteDispatcher
 * reads.
 */
package app.router;

import java.util.Map;

public class RouteRequest {
    //路由path
    public String path;
    //路由参数
    public Map<String, Object> params;
}
