/*
 * Plain value holder filled through its constructor; all four fields are public and mutable, and
 * nothing checks them.
 */
package com.lanrorex.manage.biz.home.bean;

import java.io.Serializable;

/** One prize of the lottery dialog. */
public class BaseQuickItemBean implements Serializable {
    public String name;
    public int value;
    public String sign;
    public String icon;

    public BaseQuickItemBean(String name, int value, String sign, String icon) {
        this.name = name;
        this.value = value;
        this.sign = sign;
        this.icon = icon;
    }
}
