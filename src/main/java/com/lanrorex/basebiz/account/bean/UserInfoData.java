/*
 * Holds what a login or bind reply returns beside the user record: a login token, an invite code
 * and three int values, each with a plain getter and setter named after its field.
 */
package com.lanrorex.basebiz.account.bean;

/**
 * The data of every login and bind reply: the user and the session fields sent beside it.
 */
public class UserInfoData {

    private AccountInfo userInfo;
    /**
     * Int fields read 0 when they are never set, and this class gives none of their values a
     * meaning of its own.
     */
    private int first_login;
    private String invite_code;
    private String login_token;
    private int register_bonus;
    private int is_lock;

    public AccountInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AccountInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getFirst_login() {
        return first_login;
    }

    public void setFirst_login(int first_login) {
        this.first_login = first_login;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public int getRegister_bonus() {
        return register_bonus;
    }

    public void setRegister_bonus(int register_bonus) {
        this.register_bonus = register_bonus;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }
}
