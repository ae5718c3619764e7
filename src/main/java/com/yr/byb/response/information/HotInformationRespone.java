/*
 * Bundles courses, templates, products, adverts and a version-update reply into one Response. Each
 * list field is public and also has a getter and setter, so callers may write it either way, while
 * vresponse is private and reachable only through its accessors. Every field starts null until
 * set, and the setters store the given reference as is.
 */
package com.yr.byb.response.information;

import com.yr.byb.model.advert.AdvertModel;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.response.Response;
import com.yr.byb.response.version.VersionUpdateResponse;

import java.util.List;

public class HotInformationRespone extends Response{
	private static final long serialVersionUID = 5631766492106154703L;
	
	public  List<CourseVo> listCourseVo;
	public  List<TempletVo> listTempletVo;
	public  List<ProductVo> listProductVo;
	public  List<AdvertModel> listAdvertModel;
	
	/**
	 * Nests a whole VersionUpdateResponse rather than copying its fields, so version data travels
	 * inside this same reply.
	 */
	private  VersionUpdateResponse vresponse;

	
	


	public List<CourseVo> getListCourseVo() {
		return listCourseVo;
	}

	public void setListCourseVo(List<CourseVo> listCourseVo) {
		this.listCourseVo = listCourseVo;
	}

	public List<TempletVo> getListTempletVo() {
		return listTempletVo;
	}

	public void setListTempletVo(List<TempletVo> listTempletVo) {
		this.listTempletVo = listTempletVo;
	}

	public List<ProductVo> getListProductVo() {
		return listProductVo;
	}

	public void setListProductVo(List<ProductVo> listProductVo) {
		this.listProductVo = listProductVo;
	}

	public VersionUpdateResponse getVresponse() {
		return vresponse;
	}

	public void setVresponse(VersionUpdateResponse vresponse) {
		this.vresponse = vresponse;
	}

	public List<AdvertModel> getListAdvertModel() {
		return listAdvertModel;
	}

	public void setListAdvertModel(List<AdvertModel> listAdvertModel) {
		this.listAdvertModel = listAdvertModel;
	}
	
	
	
}
