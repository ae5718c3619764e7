/*
 * Carries the parameters of a friend query as strings: an operation code, the queried user's id,
 * data_sign and data_number values, a record id, an up/down value and the caller's user id.
 */
package com.yr.byb.model.friend;

import java.io.Serializable;

public class FriendQueryModel implements Serializable {
	private String opt = "";
	private String queryUid = "";
	private String data_sign = "";
	private String data_number = "";
	private String dataId = "";
	private String upDown = "";

	/**
	 * Unlike the other fields, userId has no initializer, so getUserId returns null until
	 * setUserId is called.
	 */
	private String userId;

	public String getOpt() {
		return opt;
	}

	public void setOpt(String opt) {
		this.opt = opt;
	}

	public String getQueryUid() {
		return queryUid;
	}

	public void setQueryUid(String queryUid) {
		this.queryUid = queryUid;
	}

	public String getData_sign() {
		return data_sign;
	}

	public void setData_sign(String data_sign) {
		this.data_sign = data_sign;
	}

	public String getData_number() {
		return data_number;
	}

	public void setData_number(String data_number) {
		this.data_number = data_number;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public String getUpDown() {
		return upDown;
	}

	public void setUpDown(String upDown) {
		this.upDown = upDown;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
