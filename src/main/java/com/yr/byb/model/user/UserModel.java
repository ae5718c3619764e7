/*
 * Login request for QQ, Sina or WeChat accounts. The first group of fields identifies the account
 * and the push registration. The fields from userId onward carry profile edits. regFrom and sex
 * are ints, so they cannot be null and hold 0 until set. That 0 matches neither sex value.
 */
package com.yr.byb.model.user;

/**
 * 第三方登录请求
 */
public class UserModel {

    /**
     * QQ openid / 新浪 id / 微信 unionid
     */
    private String openId;

    /**
     * 微信 openid
     */
    private String tempId;

    /**
     * 极光推送 registration id
     */
    private String regId;

    private String showName;

    /**
     * QQ / SINA / WEIXIN
     */
    private String authType;

    /**
     * 注册来源，3 为 app
     */
    private int    regFrom;

    /**
     * 头像地址
     */
    private String picImg;

    /**
     * 1 男 2 女
     */
    private int    sex;

    /**
     * The rest are sent by 修改个人资料 (user/update); login leaves them null, so they are not sent.
     */
    private String userId;

    private String universityName;

    private String major;

    /**
     * 个人简介
     */
    private String uresume;

    public String getOpenId() {
        return openId;
    }

    /**
     * What goes here depends on authType. For WEIXIN it is the unionid and the openid goes into
     * tempId. Swapping the two would identify the account by the wrong id.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAuthType() {
        return authType;
    }

    /**
     * Takes one of three fixed strings. Compared with equals, case matters: "weixin" does not
     * match "WEIXIN".
     */
    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Only 1 and 2 have meanings. UserVo gives sex as the text 男 or 女 in sexStr, so copying a
     * profile between the two classes needs a mapping.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getUresume() {
        return uresume;
    }

    public void setUresume(String uresume) {
        this.uresume = uresume;
    }
}
