/*
 * One task's id, name and three int values, each behind a getter and setter pair with no checks;
 * instances fill GoalDetail's task list, and values are returned exactly as they were set.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/** One task of a goal. */
public class GoalTask implements Serializable {
    private int id;
    private String name;
    private int cutdown;
    private int status;
    private int bonus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCutdown() {
        return cutdown;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
