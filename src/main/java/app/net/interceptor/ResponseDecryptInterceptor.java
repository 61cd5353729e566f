/*
 * OkHttp interceptor for encrypted API calls. For a RequestParamsBody with a nonzero encrypt type,
 * it adds common parameters before sending. On success it replaces the response body with its
 * decrypted text when the body has the {"code":"…"} shape, and otherwise keeps it unchanged. The
 * result is re-wrapped as JSON, and in JSON mode it is also stored on the params as their tag.
 */
package app.net.interceptor;

import com.blankj.utilcode.util.LogUtils;

import app.core.util.CommonParams;
import app.core.util.SecretCipher;
import app.net.ApiDomainHolder;
import app.net.RequestParamsBody;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应结果解密拦截器
 */
public class ResponseDecryptInterceptor implements Interceptor {

    /**
     * The pattern must match the whole body. For example, {"code":"3af0"} captures 3af0, while any
     * added whitespace or field leaves the body as it is.
     */
    public static final Pattern codePattern = Pattern.compile("^\\{\"code\":\"([0-f]+)\"}$");
    public static final MediaType jsonMediaType = MediaType.parse("application/json;charset=UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        RequestBody body = req.body();
        // Requests without a RequestParamsBody pass through untouched.
        if (!(body instanceof RequestParamsBody)) {
            return chain.proceed(req);
        }
        RequestParamsBody params = (RequestParamsBody) body;
        // Encrypt type 0 skips common parameters, logging and decryption entirely.
        if (params.getEncryptType() == 0) {
            return chain.proceed(req);
        }
        // The parameters are added before proceed, so they are part of the body that is actually
        // sent.
        params.addCommonParams(CommonParams.getParams());

        if (LogUtils.getConfig().isLogSwitch()) {
            LogUtils.dTag(ApiDomainHolder.TAG, "请求参数", req.url(), params.toJsonString());
        }
        Response resp = chain.proceed(req);
        // Unsuccessful responses are returned without being read or decrypted.
        if(resp.isSuccessful()) {
            ResponseBody respBody = resp.body();
            // Reading the body consumes it, so a new body is built from bodyString further down.
            String bodyString = respBody.string();
            Matcher m = codePattern.matcher(bodyString);
            if (m.matches()){
                String encrypted = m.group(1);
                // The same encrypt type chosen for the request selects the cipher used to decode
                // the response.
                bodyString = SecretCipher.forType(params.getEncryptType()).decode(encrypted);
            }
            if (LogUtils.getConfig().isLogSwitch()) {
                LogUtils.dTag(ApiDomainHolder.TAG, "响应", req.url(), bodyString);
            }
            respBody.close();
            if (params.isJsonMode()) {
                params.setTag(bodyString);
            }

            // The new body is always labelled JSON, whatever content type the server sent.
            ResponseBody result = ResponseBody.create(jsonMediaType, bodyString);
            resp = resp.newBuilder().body(result).build();
            resp.close();
        }

        return resp;
    }
}
