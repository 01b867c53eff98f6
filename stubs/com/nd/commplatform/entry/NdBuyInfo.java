package com.nd.commplatform.entry;

/**
 * Stand-in for the 91 platform SDK's order handed to payment; the stand-in's payment reads none
 * of it.
 */
public class NdBuyInfo {
	public void setSerial(String serial) {
	}

	public void setProductId(String productId) {
	}

	public void setProductName(String productName) {
	}

	public void setProductPrice(double productPrice) {
	}

	public void setProductOrginalPrice(double productOrginalPrice) {
	}

	public void setCount(int count) {
	}

	public void setPayDescription(String payDescription) {
	}
}
