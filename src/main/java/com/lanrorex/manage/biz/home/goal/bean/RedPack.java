/*
 * Holds the red pack's bonus and status as plain ints. Both read 0 until their setters run,
 * including when the answer leaves them out.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/** Home red pack (getHomeRedPack). */
public class RedPack implements Serializable {
    private int bonus;
    private int status;

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
