/*
 * Plain holder of three int fields behind getter and setter pairs; values are stored and returned
 * unchanged, with no range checks.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/** A gold bubble of the home page. */
public class BubbleInfo implements Serializable {
    private int no;
    private int bonus;
    private int type;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
