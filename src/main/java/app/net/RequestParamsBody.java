/*
 * OkHttp request body built from a lazily created parameter map. Callers fill it with put, putAll,
 * putJson or addCommonParams. writeTo then serializes the map to JSON and, unless encryptType is
 * 0, encrypts it with SecretCipher.forType and sends it as a single form field named params.
 * contentType follows the same switch: form encoding when encrypted, JSON otherwise.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.util.SecretCipher;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数体
 */
public class RequestParamsBody extends RequestBody {
    public static final MediaType textMediaType = MediaType.parse("text/plain; charset=utf-8");
    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded");
    public static final MediaType jsonMediaType = MediaType.parse("application/json;charset=UTF-8");

    public int defaultEncryptType = 3;

    /**
     * 加密类型, 0 表示不加密
     */
    public int encryptType = 1;

    /**
     * 数据包请求参数
     */
    public Map<String, Object> params;

    public boolean jsonMode = false;

    /**
     * 请求端口标记
     */
    public String tag;

    /**
     * Without an argument the body uses encryption type 1.
     */
    public RequestParamsBody() {
        this(1);
    }

    /**
     * @param encryptType 加密类型
     */
    public RequestParamsBody(int encryptType) {
        this.encryptType = encryptType;
    }

    /**
     * A later put under the same key replaces the earlier value.
     */
    public RequestParamsBody put(@NonNull String key, Object val) {
        if (params == null)
            params = new HashMap<>();
        params.put(key, val);
        return this;
    }

    public RequestParamsBody putAll(Map<String, ?> map) {
        if (params == null)
            params = new HashMap<>();
        params.putAll(map);
        return this;
    }

    /**
     * Adds the common parameters without replacing a value the caller put under the same key.
     */
    public RequestParamsBody addCommonParams(Map<String, ?> map) {
        if (params == null)
            params = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (!params.containsKey(entry.getKey()))
                params.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestParamsBody putJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // A JSONException stops the copy, and keys copied before it stay in params.
                Iterator<String> keys = jsonObject.keys();
                String key;
                while (keys.hasNext()) {
                    key = keys.next();
                    put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * 将参数转换为json字符串, 无参数时返回空字符串
     */
    public String toJsonString() {
        // Null and empty maps both yield "", so an unencrypted body with no parameters is zero
        // bytes long.
        if (ObjectUtils.isEmpty(params))
            return "";
        else
            return GsonUtils.toJson(params);
    }

    /**
     * 请求端口标记
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Json Body模式 RequestParamsBody
     */
    public void setJsonMode(boolean jsonMode) {
        this.jsonMode = jsonMode;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public @Nullable
    MediaType contentType() {
        // Must agree with writeTo, which branches on the same encryptType != 0 test.
        if (isEncrypted())
            return formMediaType;
        else
            return jsonMediaType;
    }

    public boolean isJsonMode() {
        return jsonMode;
    }

    public boolean isEncrypted() {
        return encryptType != 0;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws java.io.IOException {
        String text = toJsonString();
        // For example, params {"a":1} with type 0 writes {"a":1}, while any non-zero type writes
        // params= followed by the cipher output for that JSON. An empty map is still passed
        // through the cipher as "".
        if (encryptType != 0) {
            SecretCipher cipher = SecretCipher.forType(encryptType);
            String content = cipher.encode(text);
            text = "params=" + content;
        }
        sink.writeString(text, Charsets.UTF_8);
        sink.flush();
    }
}
