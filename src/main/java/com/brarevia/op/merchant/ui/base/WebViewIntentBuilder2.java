/*
 * Builds an Intent that carries a whole WebViewInfo as the "info" extra. The constructors set up
 * the intent and the info, and transformToSearchInfo can swap the info for its search-only copy.
 * getIntent attaches the info and picks SearchWebViewActivity when info.isSearch, otherwise
 * OptionalWebViewActivity, keeping the package of the intent's current component.
 */
package com.brarevia.op.merchant.ui.base;

import android.content.Context;
import android.content.Intent;

public class WebViewIntentBuilder2 {
	
	private Intent intent;
	
	private WebViewInfo info;
	
	/**
	 * Reads "info" from a fresh intent that has no extras, so info starts as null until setInfo is
	 * called.
	 */
	public WebViewIntentBuilder2(Context context) {
		this(new Intent(context, OptionalWebViewActivity.class));
	}
	
	public WebViewIntentBuilder2(Context context, WebViewInfo wvi) {
		intent = new Intent(context, OptionalWebViewActivity.class);
		this.info = wvi;
	}
	
	public WebViewIntentBuilder2(Intent intent) {
		this.intent = intent;
		this.info = intent.getParcelableExtra("info");
	}
	
	public WebViewIntentBuilder2(Context contex, String title, String url) {
		this.info = new WebViewInfo(title, url);
		intent = new Intent(contex, OptionalWebViewActivity.class);
	}
	
	/**
	 * The search button is the first one added to rightButtons, so it gets priority 0.
	 */
	public WebViewIntentBuilder2(Context context, String title, String url, String searchHint, String searchButton) {
		this.info = new WebViewInfo();
		info.name = title;
		info.url = url;
		info.addRightButton(RightButton.createSearchRightButton(searchButton, searchHint));
		intent = new Intent(context, OptionalWebViewActivity.class);
	}
	
	public WebViewIntentBuilder2 transformToSearchInfo() {
		if (this.info != null) {
			info = info.getSearchInfo();
		}
		return this;
	} 
	
	public Intent getIntent() {
		intent.putExtra("info", info);
		if (info.isSearch) {
			intent.setClassName(intent.getComponent().getPackageName(), SearchWebViewActivity.class.getName());
		} else {
			intent.setClassName(intent.getComponent().getPackageName(), OptionalWebViewActivity.class.getName());
		}

		return intent;
	} 
	
	/**
	 * Returns a new builder read from the given intent; this builder is left unchanged.
	 */
	public WebViewIntentBuilder2 setIntent(Intent intent) {
		return new WebViewIntentBuilder2(intent);
	}

	public WebViewInfo getInfo() {
		return info;
	}

	public WebViewIntentBuilder2 setInfo(WebViewInfo info) {
		this.info = info;
		return this;
	}
	
}
