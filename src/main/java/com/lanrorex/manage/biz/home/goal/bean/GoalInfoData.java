/*
 * Two int counters behind getter and setter pairs; nothing checks how last relates to current.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/** Last and current progress of a goal. */
public class GoalInfoData implements Serializable {
    private int last;
    private int current;

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
