/*
 * Holds one sign-in day: its number, its bonus and is_complete. SignInRecordView shows the day
 * above "+bonus" and marks the cell selected only when is_complete equals 1, so any other value
 * shows as not done.
 */
package com.lanrorex.manage.biz.home.task.bean;

import java.io.Serializable;

/** One day of the sign-in record. */
public class SignInItemBean implements Serializable {
    private int day;
    private int bonus;
    private int is_complete;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }
}
