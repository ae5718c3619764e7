/*
 * Pairs a circle id with a user id and a data_sign value as serializable strings. All three start
 * empty, so the getters return null only after a setter has stored null.
 */
package com.yr.byb.model.circles;

import java.io.Serializable;

/**
 * 圈子model
 * 
 */
public class CirclesModel implements Serializable {

	protected String	circlesid	= "";
	protected String	userId		= "";
	/**
	 * 数据库记录的data_sign属性
	 */
	private String		dataSign	= "";
	
	public String getDataSign() {
		return dataSign;
	}

	public void setDataSign(String dataSign) {
		this.dataSign = dataSign;
	}

	public String getCirclesid() {
		return circlesid;
	}

	public void setCirclesid(String circlesid) {
		this.circlesid = circlesid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
