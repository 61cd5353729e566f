/*
 * Goal data behind getter and setter pairs, plus a local display config that is attached after
 * creation instead of being serialized.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/** A goal of the user (getUserGoals). */
public class GoalItem implements Serializable {
    private int id;
    private int type;
    private String name;
    private String icon;
    private int target;
    private int num;
    /**
     * false until set.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * transient keeps the config out of Java serialization, so a deserialized item has a null
     * config until setConfig is called again; GoalItemLocalConfig is not Serializable, so without
     * transient, writing an item with a config set would fail.
     */
    private transient GoalItemLocalConfig config;

    public GoalItemLocalConfig getConfig() {
        return config;
    }

    public void setConfig(GoalItemLocalConfig config) {
        this.config = config;
    }
}
