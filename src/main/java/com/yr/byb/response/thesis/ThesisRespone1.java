/*
 * Returns thesis data as a list, a single item, or both; dataList and thesisVo stay null until
 * their setters are called and are stored by reference.
 */
package com.yr.byb.response.thesis;

import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.Response;

import java.util.List;

public class ThesisRespone1 extends Response{
	
	private List<ThesisVo> dataList;

	private ThesisVo thesisVo;



	public List<ThesisVo> getDataList() {
		return dataList;
	}

	public void setDataList(List<ThesisVo> dataList) {
		this.dataList = dataList;
	}

	public ThesisVo getThesisVo() {
		return thesisVo;
	}

	public void setThesisVo(ThesisVo thesisVo) {
		this.thesisVo = thesisVo;
	}
	
	
}
