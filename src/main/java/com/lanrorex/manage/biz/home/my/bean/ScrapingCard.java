/*
 * Holds the scratch card count and bonus as ints. Both read 0 until set.
 */
package com.lanrorex.manage.biz.home.my.bean;

import java.io.Serializable;

/** Scratch card state (getScrapingCard). */
public class ScrapingCard implements Serializable {
    private int count;
    private int bonus;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
