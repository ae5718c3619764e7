/*
 * Holds user data for a reply: one UserVo, a list of them, and three counters. The objects start
 * null and the counters start at zero.
 */
package com.yr.byb.response.user;

import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.Response;

import java.util.List;

public class UserRespone extends Response {
	public UserVo userVo;
	public List<UserVo> dataList;
	public UserVo getUserVo() {
		return userVo;
	}
	public void setUserVo(UserVo userVo) {
		this.userVo = userVo;
	}
	public List<UserVo> getDataList() {
		return dataList;
	}
	public void setDataList(List<UserVo> dataList) {
		this.dataList = dataList;
	}
	
	/**
	 * Plain public ints, so they can be written directly as well as through the setters, and an
	 * unset count reads as 0 rather than missing.
	 */
	public int bhnum;
	public int notenum;
	public int friendnum;
	public int getBhnum() {
		return bhnum;
	}
	public void setBhnum(int bhnum) {
		this.bhnum = bhnum;
	}
	public int getNotenum() {
		return notenum;
	}
	public void setNotenum(int notenum) {
		this.notenum = notenum;
	}
	public int getFriendnum() {
		return friendnum;
	}
	public void setFriendnum(int friendnum) {
		this.friendnum = friendnum;
	}
	
	
	
	
}
