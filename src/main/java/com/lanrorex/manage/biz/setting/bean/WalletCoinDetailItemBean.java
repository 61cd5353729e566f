/*
 * Holds one coin record's title, bonus and created_at, all as strings. bonus is text rather than a
 * number, so it is shown as received and must be parsed before any sum.
 */
package com.lanrorex.manage.biz.setting.bean;

import java.io.Serializable;

/** One coin record of the wallet detail. */
public class WalletCoinDetailItemBean implements Serializable {
    private String title;
    private String bonus;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
