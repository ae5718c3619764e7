/*
 * Serializable user record: ids and names, avatar, sex as display text, school, major and resume,
 * plus the profile-complete and friend flags. Every field has a plain getter and setter.
 */
package com.yr.byb.model.user;

import java.io.Serializable;

/**
 * 用户实体
 */
public class UserVo implements Serializable {

    /**
     * This is an int, while UserModel, BaseModel and FriendModel hold user ids as strings. Passing
     * it on needs String.valueOf: 42 becomes "42".
     */
    private int    userId;

    private String userName;

    private String showName;

    private String openId;

    /**
     * 头像地址
     */
    private String picImg;

    /**
     * 性别："男" / "女"
     */
    private String sexStr;

    /**
     * 学校
     */
    private String universityName;

    /**
     * 专业
     */
    private String major;

    /**
     * 个人简介
     */
    private String uresume;

    /**
     * 1 资料已完善
     */
    private int    status;

    /**
     * 1 已是好友
     */
    private int    friend;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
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

    /**
     * Only 1 has a stated meaning. Tested against 1, any other value, including the default 0,
     * counts as an incomplete profile.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Likewise, only 1 means already friends, so the default 0 reads as not a friend.
     */
    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }
}
