package com.lanrorex.manage.biz.home.task.bean;

import java.io.Serializable;

/** Whether the user can sign in today. */
public class CanSignInBean implements Serializable {
    private int can_sign;

    public int getCan_sign() {
        return can_sign;
    }

    public void setCan_sign(int can_sign) {
        this.can_sign = can_sign;
    }
}
