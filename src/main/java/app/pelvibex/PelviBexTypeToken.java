package app.pelvibex;

import com.google.gson.reflect.TypeToken;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.cloud.bean.PelviBexBean;

/** 云控响应的 Gson 类型 */
public final class PelviBexTypeToken extends TypeToken<ApiResponse<PelviBexBean>> {}
