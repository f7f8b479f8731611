/*
 * Callback fired when a zoomable image view is touched.
 */
package com.brarevia.op.merchant.ui.zoomableview;

public interface OnImageTouchedListener {
	public void onImageTouched();
}
