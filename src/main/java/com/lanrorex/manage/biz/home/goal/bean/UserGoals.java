/*
 * Wraps the goal list found under cultivate. It stays null until setCultivate runs, so readers
 * must allow for null.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;
import java.util.List;

/** The goals of the user. */
public class UserGoals implements Serializable {
    private List<GoalItem> cultivate;

    public List<GoalItem> getCultivate() {
        return cultivate;
    }

    public void setCultivate(List<GoalItem> cultivate) {
        this.cultivate = cultivate;
    }
}
