package com.lanrorex.manage.biz.home.activity.pellania.bean;

import java.util.ArrayList;

/**
 * One WeChat clean entry. isSelector: 0 nothing to clean, 1 not selected, 2 selected.
 */
public class FunctionBean {

    public String title;
    public int img;
    public int isSelector;
    public ArrayList<String> paths;
    public long size;

    public FunctionBean(String title, int img, int isSelector, ArrayList<String> paths, long size) {
        this.title = title;
        this.img = img;
        this.isSelector = isSelector;
        this.paths = paths;
        this.size = size;
    }
}
