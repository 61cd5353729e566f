/*
 * Holds the bonus granted by a sign-in and the day it counts as. Both are ints that read 0 until
 * set.
 */
package com.lanrorex.manage.biz.home.task.bean;

import java.io.Serializable;

/** Answer of signIn. */
public class SignInResult implements Serializable {
    private int bonus;
    private int day;

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
