package com.lanrorex.manage.biz.home.activity.acceler.bean;

import java.io.Serializable;

/**
 * A running app offered for acceleration: label, package name and process id. Starts selected.
 */
public class PackageBean implements Serializable {

    public String name;
    public String packNmae;
    public int pid;
    public boolean isSelector = true;

    public PackageBean(String name, String packNmae, int pid) {
        this.name = name;
        this.packNmae = packNmae;
        this.pid = pid;
    }
}
