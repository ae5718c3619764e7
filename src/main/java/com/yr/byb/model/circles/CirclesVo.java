/*
 * Describes one circle as shown to a user: its code, name, description, logo, type, creation time,
 * member and note counts, and a join flag. It only stores the values passed to its setters. The
 * counts are plain ints that nothing here computes or keeps in step with other data.
 */
package com.yr.byb.model.circles;

import java.io.Serializable;
import java.util.Date;

/**
 * 圈子实体
 * 
 */
public class CirclesVo implements Serializable {
	/**
	 * 圈子是否已加入
	 */
	private int      join;

	/**
	 * 圈子ID 主鍵
	 */
	private int    circlesId;

	/**
	 * 圈子码
	 */
	private String   circlesCode;

	/**
	 * 圈子名称
	 */
	private String   circlesName;

	/**
	 * 圈子简介
	 */
	private String   circlesDes;

	/**
	 * 圈子logo
	 */
	private String   circlesLogo;

	/**
	 * 圈子类别
	 */
	private String   circlesType;

	/**
	 * 圈子创建时间
	 */
	private Date     createTime;

	/**
	 * 圈子成员数量
	 */
	private int      memberCount;

	/**
	 * 笔记条数
	 */
	private int      noteCount;
	
	
	/**
	 * join is an int that defaults to 0, and nothing here limits it to 0 or 1, so callers decide
	 * what each value means.
	 */
	public int getJoin() {
		return join;
	}

	public void setJoin(int join) {
		this.join = join;
	}

	public int getCirclesId() {
		return circlesId;
	}

	public void setCirclesId(int circlesId) {
		this.circlesId = circlesId;
	}

	public String getCirclesCode() {
		return circlesCode;
	}

	public void setCirclesCode(String circlesCode) {
		this.circlesCode = circlesCode;
	}

	public String getCirclesName() {
		return circlesName;
	}

	public void setCirclesName(String circlesName) {
		this.circlesName = circlesName;
	}

	public String getCirclesDes() {
		return circlesDes;
	}

	public void setCirclesDes(String circlesDes) {
		this.circlesDes = circlesDes;
	}

	public String getCirclesLogo() {
		return circlesLogo;
	}

	public void setCirclesLogo(String circlesLogo) {
		this.circlesLogo = circlesLogo;
	}

	public String getCirclesType() {
		return circlesType;
	}

	public void setCirclesType(String circlesType) {
		this.circlesType = circlesType;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * setCreateTime stores the caller's own Date object, so later changes to that Date also show
	 * through getCreateTime.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getNoteCount() {
		return noteCount;
	}

	public void setNoteCount(int noteCount) {
		this.noteCount = noteCount;
	}
}
