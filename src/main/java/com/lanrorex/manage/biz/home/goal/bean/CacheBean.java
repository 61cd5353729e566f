package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of junk found by the home scan: its title, its own size and the entries it holds.
 */
public class CacheBean implements Serializable {

    public String name;
    public long size;
    public ArrayList<CBean> paths;
    public int[] colorss;

    public CacheBean(String name, long size, ArrayList<CBean> paths) {
        this.name = name;
        this.size = size;
        this.paths = paths;
    }
}
