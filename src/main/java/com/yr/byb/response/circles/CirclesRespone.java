/*
 * Extends the shared Response type with a list of circles. The list field is public and stays null
 * until it is set.
 */
package com.yr.byb.response.circles;

import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * 圈子相关网络链接对象
 * 
 */
public class CirclesRespone extends Response {

	/**
	 * 圈子列表集合
	 */
	public List<CirclesVo>	listCirclesVo;

	public List<CirclesVo> getListCirclesVo() {
		return listCirclesVo;
	}

	public void setListCirclesVo(List<CirclesVo> listCirclesVo) {
		this.listCirclesVo = listCirclesVo;
	}
}
