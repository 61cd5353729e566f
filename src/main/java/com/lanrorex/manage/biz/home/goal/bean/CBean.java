package com.lanrorex.manage.biz.home.goal.bean;

import com.lanrorex.manage.biz.home.activity.acceler.bean.SeriDrawable;

import java.io.Serializable;

/**
 * One cleanable entry: an app cache folder or a junk file. isOff marks entries the user may
 * toggle, isSelector whether it is picked for cleaning.
 */
public class CBean implements Serializable {

    public String name;
    public SeriDrawable icon;
    public String packNmae;
    public String path;
    public long size;
    public boolean isOff;
    public boolean isSelector;

    public CBean(String name, String packNmae, String path, long size) {
        this.name = name;
        this.packNmae = packNmae;
        this.path = path;
        this.size = size;
    }

    public CBean(String name, SeriDrawable icon, String packNmae, String path, long size) {
        this(name, packNmae, path, size);
        this.icon = icon;
    }
}
