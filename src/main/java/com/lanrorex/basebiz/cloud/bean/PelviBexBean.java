package com.lanrorex.basebiz.cloud.bean;

/**
 * The cloud config reply; cacheData is a JSON object text of switches ({"key": {"type", "value"}}).
 */
public class PelviBexBean {

    private String cacheData;

    public String getCacheData() {
        return cacheData;
    }

    public void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }
}
