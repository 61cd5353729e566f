/*
 * Plain holder for one permission row: name, icon resource id, description, the isOpen flag and a
 * type code. All are set once in the constructor and have no getters.
 */
package com.lanrorex.manage.biz.home.goal.bean;

/** One permission row of the permission management screen. */
public class SettingItemBean {
    public String name;
    public int imgResc;
    public String desc;
    public boolean isOpen;
    public int type;

    public SettingItemBean(String name, int imgResc, String desc, boolean isOpen, int type) {
        this.name = name;
        this.imgResc = imgResc;
        this.desc = desc;
        this.isOpen = isOpen;
        this.type = type;
    }
}
