package com.lanrorex.manage.biz.setting.bean;

import java.io.Serializable;

/** Wallet of the user in coins (getWallet). */
public class WalletBean implements Serializable {
    private long balance;
    private long today;
    private long all;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
    }

    public long getAll() {
        return all;
    }

    public void setAll(long all) {
        this.all = all;
    }
}
