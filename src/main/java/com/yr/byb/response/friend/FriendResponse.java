/*
 * Carries a friendship check result; isFriend starts as "0" and relationship as an empty string,
 * so an unset reply reads as not a friend.
 */
package com.yr.byb.response.friend;

import com.yr.byb.response.Response;

public class FriendResponse extends Response {
	
	
	private String isFriend = "0";        //是否是朋友      1：朋友
	private String relationship = "";       //朋友标识
	public String getIsFriend() {
		return isFriend;
	}
	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}
	public String getRelationship() {
		return relationship;
	}
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	
	
	
}
