/*
 * Holds one page entry's name, code and showname. There is no no-argument constructor, so every
 * instance starts from the three-argument one. The setters let any field change afterwards.
 */
package com.lanrorex.manage.stats.applog.bean;

import java.io.Serializable;

/** A page entry of assets/statistics/statistics_activity.xml. */
public class PageBean implements Serializable {
    private String name;
    private String code;
    private String showname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public PageBean(String name, String code, String showname) {
        this.name = name;
        this.code = code;
        this.showname = showname;
    }
}
