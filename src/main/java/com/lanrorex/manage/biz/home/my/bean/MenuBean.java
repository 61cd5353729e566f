package com.lanrorex.manage.biz.home.my.bean;

import java.io.Serializable;
import java.util.List;

/** Menu entries of the Me page (getMenus). */
public class MenuBean implements Serializable {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
