/*
 * Wraps the sign-in day list in the form SignInRecordView.setData takes. That method draws no days
 * for a null list.
 */
package com.lanrorex.manage.biz.home.task.bean;

import java.io.Serializable;
import java.util.List;

/** The sign-in section of the task page. */
public class SignInData implements Serializable {
    private List<SignInItemBean> list;

    public List<SignInItemBean> getList() {
        return list;
    }

    public void setList(List<SignInItemBean> list) {
        this.list = list;
    }
}
