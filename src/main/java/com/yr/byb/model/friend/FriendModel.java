/*
 * Friend action: who acts (userId), what they do (opt) and on whom (friendId), all as strings.
 * Nothing here limits opt to known values.
 */
package com.yr.byb.model.friend;

/**
 * 好友操作 (opt "agree" 接受申请)
 */
public class FriendModel {

    private String userId;

    private String opt;

    private String friendId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
