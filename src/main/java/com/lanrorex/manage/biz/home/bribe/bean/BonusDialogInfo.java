package com.lanrorex.manage.biz.home.bribe.bean;

import java.io.Serializable;

/** What BonusReceiveDialog shows: its type and the amount (type 4). */
public class BonusDialogInfo implements Serializable {
    private String bonus;

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public int type;

    public BonusDialogInfo(int type) {
        this.type = type;
    }
}
