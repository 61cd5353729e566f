package com.lanrorex.manage.biz.home.activity.environment.bean;

import java.util.ArrayList;

/**
 * One media category of the manager page: title suffix, icon, total size, tag and its files.
 */
public class EnvManagerBean {

    public String title;
    public int image;
    public long size;
    public String tag;
    public ArrayList<EnvFileBean> files;

    public EnvManagerBean(String title, int image, long size, String tag, ArrayList<EnvFileBean> files) {
        this.title = title;
        this.image = image;
        this.size = size;
        this.tag = tag;
        this.files = files;
    }
}
