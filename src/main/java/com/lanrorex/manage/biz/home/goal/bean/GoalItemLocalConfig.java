/*
 * Display settings built with chained setters that each return this, as in new
 * GoalItemLocalConfig().setAnimRes(a).setBgColor(c); fields left unset stay 0.
 */
package com.lanrorex.manage.biz.home.goal.bean;

/** Local look of a goal type: animation, colours and drawables. */
public class GoalItemLocalConfig {
    public int animRes;
    public int bgColor;
    public int bonusBg;
    public int progressBarDrawable;

    public GoalItemLocalConfig setAnimRes(int animRes) {
        this.animRes = animRes;
        return this;
    }

    public GoalItemLocalConfig setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public GoalItemLocalConfig setBonusBg(int bonusBg) {
        this.bonusBg = bonusBg;
        return this;
    }

    public GoalItemLocalConfig setProgressBarDrawable(int progressBarDrawable) {
        this.progressBarDrawable = progressBarDrawable;
        return this;
    }
}
