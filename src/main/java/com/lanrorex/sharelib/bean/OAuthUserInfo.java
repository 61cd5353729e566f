/*
 * Plain holder for a third-party sign-in result: the platform, two identifiers, an account type,
 * sex, avatar URL and nickname, each with a getter and setter and no checks.
 */
package com.lanrorex.sharelib.bean;

/**
 * The user a third-party sign-in returns: userId is the platform's union id.
 */
public class OAuthUserInfo {

    private TPlatform platform;
    private String userId;
    private String openId;
    /**
     * Set on its own; setPlatform does not copy the platform's userType into this field, so the
     * two are filled separately.
     */
    private int userType;
    private int sex;
    private String headImgUrl;
    private String nickName;

    public TPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(TPlatform platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
