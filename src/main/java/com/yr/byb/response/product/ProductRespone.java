/*
 * Carries a single product, a product list, or both in one Response; both fields start null, and
 * the setters keep the given references as they are.
 */
package com.yr.byb.response.product;

import com.yr.byb.model.product.ProductVo;
import com.yr.byb.response.Response;

import java.util.List;

public class ProductRespone extends Response {
	private ProductVo productVo;

	private List<ProductVo> listProduct;

	public List<ProductVo> getListProduct() {
		return listProduct;
	}

	public void setListProduct(List<ProductVo> listProduct) {
		this.listProduct = listProduct;
	}

	public ProductVo getProductVo() {
		return productVo;
	}

	public void setProductVo(ProductVo productVo) {
		this.productVo = productVo;
	}

	
	
}
