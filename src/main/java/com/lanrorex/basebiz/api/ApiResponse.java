package com.lanrorex.basebiz.api;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

/**
 * The server's reply envelope: {"code": 0, "message": "...", "data": {...}}. Code 0 means success.
 */
public class ApiResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceed() {
        return code == 0;
    }

    public boolean isSucceedWithData() {
        return isSucceed() && data != null;
    }

    /**
     * The reply as JSON, the form in which the JS bridge hands it to H5 pages.
     */
    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
