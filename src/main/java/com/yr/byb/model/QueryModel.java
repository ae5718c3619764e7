/*
 * Carries the parameters of a query request on top of whatever BaseModel supplies: a query string,
 * user and record ids, data_sign and data_number values, a subject id, a sort value and a query
 * type. Every String field starts non-null and both ints start at 0, so an unset field still reads
 * as a value.
 */
package com.yr.byb.model;

/**
 * 查询model
 * 
 */
public class QueryModel extends BaseModel {
	/**
	 * 查询字符串
	 */
	protected String	queryString	= "";
	/**
	 * 标识id
	 */
	public String		userId		= "";
	/**
	 * 数据库记录的id属性
	 */
	protected String	id			= "";
	/**
	 * 数据库记录的data_sign属性
	 */
	private String		dataSign	= "";
	/**
	 * 数据库记录的data_number属性
	 */
	private String		dataNumber	= "";
	/**
	 * subjectid defaults to the text "0", unlike the other String fields, which start empty.
	 */
	protected String    subjectid	= "0";
	
	private int    sort	= 0;
	
	private int         qtype       = 0;

	public int getQtype() {
		return qtype;
	}

	public void setQtype(int qtype) {
		this.qtype = qtype;
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDataSign() {
		return dataSign;
	}

	public void setDataSign(String dataSign) {
		this.dataSign = dataSign;
	}

	public String getDataNumber() {
		return dataNumber;
	}

	public void setDataNumber(String dataNumber) {
		this.dataNumber = dataNumber;
	}

	public String getSubjectid() {
		return subjectid;
	}

	public void setSubjectid(String subjectid) {
		this.subjectid = subjectid;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
	
	
}
