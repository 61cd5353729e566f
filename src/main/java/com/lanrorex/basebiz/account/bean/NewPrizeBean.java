package com.lanrorex.basebiz.account.bean;

/**
 * Reply of the new-member prize request: the bonus granted.
 */
public class NewPrizeBean {

    private double bonus;

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }
}
