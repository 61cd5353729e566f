/*
 * Holds the bonus granted for a task as one int, which reads 0 until set.
 */
package com.lanrorex.manage.biz.home.task.bean;

import java.io.Serializable;

/** Bonus received for a task. */
public class TaskBonusResult implements Serializable {
    private int bonus;

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
