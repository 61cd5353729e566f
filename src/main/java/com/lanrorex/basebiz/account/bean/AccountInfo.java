/*
 * Holds the account profile and its bound third-party accounts as plain fields with getters and
 * setters; findPlatformInfo is the only logic and looks up a bound account by type. It is
 * Serializable, as is its nested PlatformInfoBean, so a whole instance, platform list included,
 * can be written with Java serialization when the list itself is serializable.
 */
package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user, as the server sends it under userInfo, plus the session fields copied onto
 * it by AccountManager.updateUserInfo.
 */
public class AccountInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so the UID is derived from the class shape; adding,
     * removing or retyping a field makes previously serialized copies fail to read.
     */
    private String uid;
    private String mobile;
    private String nickName;
    private String avatar;
    private String login_token;
    private int first_login;
    private String invite_code;
    private int register_bonus;
    private int is_lock;
    /**
     * Third-party accounts bound to this user.
     */
    private List<PlatformInfoBean> platform;

    /**
     * Returns the first entry whose type equals the argument, skipping null entries; returns null
     * when the list is null or nothing matches. Example: for [null, type 1, type 2 (A), type 2
     * (B)], a call with 2 returns A.
     */
    public PlatformInfoBean findPlatformInfo(int type) {
        if (platform == null) {
            return null;
        }
        for (PlatformInfoBean info : platform) {
            if (info != null && info.getType() == type) {
                return info;
            }
        }
        return null;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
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

    /**
     * Returns the live list, not a copy, so changes through it alter this account.
     */
    public List<PlatformInfoBean> getPlatform() {
        return platform;
    }

    /**
     * Stores the given list as is; a null list makes findPlatformInfo return null for every type.
     */
    public void setPlatform(List<PlatformInfoBean> platform) {
        this.platform = platform;
    }

    /**
     * A bound third-party account: type 2 is WeChat.
     */
    public static class PlatformInfoBean implements Serializable {
        private int type;
        private String openid;
        private String nickname;
        private String figureurl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFigureurl() {
            return figureurl;
        }

        public void setFigureurl(String figureurl) {
            this.figureurl = figureurl;
        }
    }
}
