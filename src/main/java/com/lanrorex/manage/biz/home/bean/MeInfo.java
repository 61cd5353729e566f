/*
 * Plain holder of three counters behind getter and setter pairs, with no logic; the underscore
 * field names carry over into the accessor names.
 */
package com.lanrorex.manage.biz.home.bean;

import java.io.Serializable;

/** Clean statistics of the user (getCleanData). */
public class MeInfo implements Serializable {
    private int continued_days;
    /**
     * A long while the other two are ints, so it can hold values past the int range.
     */
    private long total;
    private int speed_times;

    public int getContinued_days() {
        return continued_days;
    }

    public void setContinued_days(int continued_days) {
        this.continued_days = continued_days;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getSpeed_times() {
        return speed_times;
    }

    public void setSpeed_times(int speed_times) {
        this.speed_times = speed_times;
    }
}
