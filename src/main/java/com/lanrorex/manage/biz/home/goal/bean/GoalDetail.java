/*
 * Holds a goal's id, two counters and its task list, each behind a getter and setter; nothing here
 * ties num or total to the size of the list.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;
import java.util.List;

/** Detail of a goal with its tasks (getTaskDetail/startTask/getGoalTaskBonus). */
public class GoalDetail implements Serializable {
    private int id;
    private int num;
    private int total;
    private List<GoalTask> tasks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so a caller's changes affect this object; null until set.
     */
    public List<GoalTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<GoalTask> tasks) {
        this.tasks = tasks;
    }
}
