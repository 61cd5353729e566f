package com.lanrorex.manage.biz.update;

import java.io.Serializable;

/** Answer of the update check (getUpdate): upType 1 or 2 offers version upVersion at downAddress. */
public class UpdateBean implements Serializable {
    private int upType;
    private String upVersion;
    private String desc;
    private String downAddress;

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public String getUpVersion() {
        return upVersion;
    }

    public void setUpVersion(String upVersion) {
        this.upVersion = upVersion;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    /** upType 0 (or missing) means the installed version is current. */
    public boolean hasUpdate() {
        return upType != 0;
    }
}
