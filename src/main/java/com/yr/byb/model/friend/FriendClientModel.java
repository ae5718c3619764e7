/*
 * Person shown in a friend or friend-request list: id, display name, avatar, school and the
 * request note. All fields have plain accessors with no checks.
 */
package com.yr.byb.model.friend;

/**
 * 好友或好友申请人
 */
public class FriendClientModel {

    /**
     * This is an int, while FriendModel holds user and friend ids as strings. Copying an id
     * between them therefore needs String.valueOf or Integer.parseInt.
     */
    private int    userId;

    private String showName;

    private String picImg;

    private String universityName;

    /**
     * 申请留言
     */
    private String note;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
