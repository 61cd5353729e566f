package com.lanrorex.basebiz.account.bean;

/**
 * Reply of the account-exists check: is_exists is true when the account is already registered.
 */
public class AccountExistBean {

    private boolean is_exists;

    public boolean isIs_exists() {
        return is_exists;
    }

    public void setIs_exists(boolean is_exists) {
        this.is_exists = is_exists;
    }
}
