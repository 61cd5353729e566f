/*
 * Holds three coin counts of the wallet as ints: balance, today and all. Each reads 0 until set,
 * and none can go above Integer.MAX_VALUE.
 */
package com.lanrorex.manage.biz.setting.bean;

import java.io.Serializable;

/** Wallet of the user in coins (getWallet). */
public class WalletBean implements Serializable {
    private int balance;
    private int today;
    private int all;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
