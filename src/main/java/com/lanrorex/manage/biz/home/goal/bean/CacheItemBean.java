package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/**
 * A junk group as listed on the clean screen: its icon, its content and whether it is selected.
 */
public class CacheItemBean implements Serializable {

    public int imgResc;
    public CacheBean cacheBean;
    public boolean isSelect;

    /** A group that starts selected. */
    public CacheItemBean(int imgResc, CacheBean cacheBean) {
        this(imgResc, cacheBean, true);
    }

    public CacheItemBean(int imgResc, CacheBean cacheBean, boolean isSelect) {
        this.imgResc = imgResc;
        this.cacheBean = cacheBean;
        this.isSelect = isSelect;
    }
}
