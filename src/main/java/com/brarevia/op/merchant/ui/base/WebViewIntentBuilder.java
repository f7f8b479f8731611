/*
 * Deprecated builder that keeps each web view setting in its own field and stores them as separate
 * extras on one Intent. The constructor loads every field from the intent's extras. The setters
 * change the fields and return the builder for chaining, and getIntent writes all fields back
 * under the same keys onto that same intent. A builder made from a Context targets
 * OptionalWebViewActivity; one made from an existing Intent keeps that intent's component.
 */
package com.brarevia.op.merchant.ui.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

@Deprecated
public class WebViewIntentBuilder {
	
	/**
	 * Values for rightButton, stored as the int extra "rightButton". BUTTON_NONE is also the
	 * default when that extra is absent.
	 */
	public static final int BUTTON_NONE = -1; 
	public static final int BUTTON_SEARCH = 1; 
	public static final int BUTTON_TIME = 2; 
	
	private ComponentName componentName;
	private String url;
	private String title;
	private String searchUrl;
	private String searchHint;
	private Intent nextIntent;
	private int rightButton = BUTTON_NONE;
	private ArrayList<String> optionNames;
	private ArrayList<String> optionValues;
	private boolean isOptionValueUrl;
	
	private String optionKey;
	/**
	 * Both constructors end in the Intent constructor, which replaces this -1 with the
	 * "defaultOptionIndex" extra, or with 0 when the extra is absent.
	 */
	private int defaultOptionIndex = -1;
	
	/**
	 * The intent read in the constructor; getIntent writes into this same instance and returns it.
	 */
	private Intent intent;
	
	public WebViewIntentBuilder(Context context) {
		this(new Intent(context, OptionalWebViewActivity.class));
	}
	
	/**
	 * Absent string and list extras leave their fields null. Absent ints fall back to BUTTON_NONE
	 * and 0, and the absent boolean to false.
	 */
	public WebViewIntentBuilder(Intent intent) {
		this.intent = intent;
		componentName = intent.getComponent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		searchUrl = intent.getStringExtra("searchUrl");
		searchHint = intent.getStringExtra("searchHint");
		nextIntent = intent.getParcelableExtra("nextIntent");
		rightButton = intent.getIntExtra("rightButton", BUTTON_NONE);
		optionNames = intent.getStringArrayListExtra("optionNames");
		optionValues = intent.getStringArrayListExtra("optionValues");
		optionKey = intent.getStringExtra("optionKey");
		isOptionValueUrl = intent.getBooleanExtra("isOptionValueUrl", false);
		defaultOptionIndex = intent.getIntExtra("defaultOptionIndex", 0);
	}
	
	/**
	 * Each call rewrites every key on the shared intent, null values included, so anything set
	 * elsewhere under these keys is replaced.
	 */
	public Intent getIntent() {
		intent.setComponent(componentName);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("searchUrl", searchUrl);
		intent.putExtra("searchHint", searchHint);
		intent.putExtra("nextIntent", nextIntent);
		intent.putExtra("rightButton", rightButton);
		intent.putExtra("optionNames", optionNames);
		intent.putExtra("optionValues", optionValues);
		intent.putExtra("optionKey", optionKey);
		intent.putExtra("isOptionValueUrl", isOptionValueUrl);
		intent.putExtra("defaultOptionIndex", defaultOptionIndex);
		return intent;
	} 
	
	/**
	 * Does not change this builder. It returns a new one loaded from the given intent, so the
	 * caller must use the result.
	 */
	public WebViewIntentBuilder setIntent(Intent intent) {
		return new WebViewIntentBuilder(intent);
	}
	/**
	 * showTimeOrSearch is one of the BUTTON_ constants and becomes the "rightButton" extra.
	 */
	public WebViewIntentBuilder init(String url, String title, int showTimeOrSearch) {
		this.url = url;
		this.title = title;
		this.rightButton = showTimeOrSearch;
		return this;
	}
	public WebViewIntentBuilder setSearchInfo(String searchUrl, String searchHint) {
		this.searchUrl = searchUrl;
		this.searchHint = searchHint;
		return this;
	}
	/**
	 * Leaves isOptionValueUrl and defaultOptionIndex untouched; those are set through their own
	 * setters.
	 */
	public WebViewIntentBuilder setOptionInfo(ArrayList<String> optionNames, ArrayList<String> optionValues,
			String optionKey) {
		this.optionNames = optionNames;
		this.optionValues = optionValues;
		this.optionKey = optionKey;
		return this;
	}
	
	public String getUrl() {
		return url;
	}
	public WebViewIntentBuilder setUrl(String url) {
		this.url = url;
		return this;
	}
	public String getTitle() {
		return title;
	}
	public WebViewIntentBuilder setTitle(String title) {
		this.title = title;
		return this;
	}
	public String getSearchUrl() {
		return searchUrl;
	}
	public WebViewIntentBuilder setSearchUrl(String searchUrl) {
		this.searchUrl = searchUrl;
		return this;
	}
	public String getSearchHint() {
		return searchHint;
	}
	public WebViewIntentBuilder setSearchHint(String searchHint) {
		this.searchHint = searchHint;
		return this;
	}
	public Intent getNextIntent() {
		return nextIntent;
	}
	public WebViewIntentBuilder setNextIntent(Intent nextIntent) {
		this.nextIntent = nextIntent;
		return this;
	}
	public int getRightButton() {
		return rightButton;
	}
	public WebViewIntentBuilder setRightButton(int rightButton) {
		this.rightButton = rightButton;
		return this;
	}
	public ArrayList<String> getOptionNames() {
		return optionNames;
	}
	public WebViewIntentBuilder setOptionNames(ArrayList<String> optionNames) {
		this.optionNames = optionNames;
		return this;
	}
	public ArrayList<String> getOptionValues() {
		return optionValues;
	}
	public WebViewIntentBuilder setOptionValues(ArrayList<String> optionValues) {
		this.optionValues = optionValues;
		return this;
	}
	public boolean isOptionValueUrl() {
		return isOptionValueUrl;
	}
	public WebViewIntentBuilder setIsOptionValueUrl(boolean isOptionValueUrl) {
		this.isOptionValueUrl = isOptionValueUrl;
		return this;
	}
	public String getOptionKey() {
		return optionKey;
	}
	public WebViewIntentBuilder setOptionKey(String optionKey) {
		this.optionKey = optionKey;
		return this;
	}
	public ComponentName getComponentName() {
		return componentName;
	}
	public WebViewIntentBuilder setComponentName(ComponentName componentName) {
		this.componentName = componentName;
		return this;
	}
	public int getDefaultOptionIndex() {
		return defaultOptionIndex;
	}
	public WebViewIntentBuilder setDefaultOptionIndex(int defaultOptionIndex) {
		this.defaultOptionIndex = defaultOptionIndex;
		return this;
	}
	
	
	
}
