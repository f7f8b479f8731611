/*
 * Adds a single ORDER_ID string to the shared Response fields, read and written through its getter
 * and setter.
 */
package com.brarevia.op.merchant.bean.response;

public class MakeOrderResponse extends Response {

	private static final long serialVersionUID = -1294906266221077139L;

	private String ORDER_ID;

	public String getORDER_ID() {
		return ORDER_ID;
	}

	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

}
