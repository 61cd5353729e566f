package com.lanrorex.manage.biz.update;

import java.io.Serializable;

/** Answer of the update check (getUpdate). */
public class UpdateBean implements Serializable {
    private int version_code;
    private String version_name;
    private String content;
    private String downAddress;
    private int is_force;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    /** True when the server offers a newer version code than the installed one. */
    public boolean hasUpdate() {
        return version_code > com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }
}
