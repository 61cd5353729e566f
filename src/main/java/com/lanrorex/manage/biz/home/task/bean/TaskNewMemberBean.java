/*
 * Wraps the new-member task list. Entries are typed as Object, so each reader must cast them to
 * the shape it expects.
 */
package com.lanrorex.manage.biz.home.task.bean;

import java.io.Serializable;
import java.util.List;

/** New-member tasks. */
public class TaskNewMemberBean implements Serializable {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
