/*
 * Wraps a friend list in a Response; friends stays null until setFriends is called, and the getter
 * returns that same list.
 */
package com.yr.byb.response.friend;

import com.yr.byb.model.friend.FriendClientModel;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * 
 *获取好友列表 
 *
 */
public class FriendsResponse extends Response{
	
	private List<FriendClientModel> friends;

	public List<FriendClientModel> getFriends() {
		return friends;
	}

	public void setFriends(List<FriendClientModel> friends) {
		this.friends = friends;
	}
	
	
	

}
