/*
 * Describes one web page for the web view screens: its title and URL, optional intents, nested
 * option pages with a default index, search settings and right-side buttons. Instances move
 * between screens as a Parcelable. writeToParcel and the private Parcel constructor must handle
 * the same fields in the same order, so a new field has to go at the same position in both.
 */
package com.brarevia.op.merchant.ui.base;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.brarevia.op.merchant.component.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class WebViewInfo implements Parcelable {
	public String name = "";
	public String url = "";
	public Intent child1 = null;
	public Intent child2 = null;
	public Intent nextIntent = null;
	public int defaultOptionIndex = 0;
	public ArrayList<WebViewInfo> options;
	
	public boolean isSearch = false;
	public String searchHint = "";
	public String searchUrl = "";
	
	public ArrayList<RightButton> rightButtons;
	
	public WebViewInfo() {}
	
	public WebViewInfo(String name, String url) {
		this.name = name;
		this.url = url;
	}
	
	/**
	 * Builds a search-only copy. Only searchHint and searchUrl carry over and isSearch is set to
	 * true; name, url, options and buttons stay at their defaults.
	 */
	public WebViewInfo getSearchInfo() {
		WebViewInfo wvi = new WebViewInfo();
		wvi.searchHint = searchHint;
		wvi.searchUrl = searchUrl;
		wvi.isSearch = true;
		return wvi;
	}
	
	/**
	 * Returns an empty list, never null, when options is null or empty.
	 */
	public List<String> getOptionNames() {
		List<String> res = new ArrayList<String>();
		if (options != null && options.size() > 0) {
			for(WebViewInfo i : options) {
				res.add(i.name);
			}
		}
		return res;
	}
	
	/**
	 * The new button takes the first button's current priority, and that first button moves up by
	 * one; only index 0 is ever changed. Example: adding A gives A=0; adding B gives A=1, B=0;
	 * adding C gives A=2, C=1.
	 */
	public void addRightButton(RightButton rightButton) {
		if (rightButtons == null) rightButtons = new ArrayList<RightButton>();
		int i = 0;
		if (rightButtons.size() != 0) {
			RightButton existent = rightButtons.get(0);
			i = existent.orderPriority;
			existent.orderPriority = i + 1;
		} 
		rightButton.orderPriority = i;
		rightButtons.add(rightButton);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(url);
		dest.writeParcelable(child1, flags);
		dest.writeParcelable(child2, flags);
		dest.writeParcelable(nextIntent, flags);
		dest.writeTypedList(options);
		dest.writeInt(defaultOptionIndex);
		dest.writeInt(isSearch? 1 : 0);
		dest.writeString(searchHint);
		dest.writeString(searchUrl);
		dest.writeTypedList(rightButtons);
	}

	public static final Parcelable.Creator<WebViewInfo> CREATOR = new Parcelable.Creator<WebViewInfo>() {
		public WebViewInfo createFromParcel(Parcel in) {
			return new WebViewInfo(in);
		}

		public WebViewInfo[] newArray(int size) {
			return new WebViewInfo[size];
		}
	};

	private WebViewInfo(Parcel in) {
		name = in.readString();
		url = in.readString();
		this.child1 = in.readParcelable(Intent.class.getClassLoader());
		this.child2 = in.readParcelable(Intent.class.getClassLoader());
		this.nextIntent = in.readParcelable(Intent.class.getClassLoader());
		// The lists are created before reading, so after unparceling, options and rightButtons are
		// non-null even if they were null when written.
		options = new ArrayList<WebViewInfo>();
		in.readTypedList(options, WebViewInfo.CREATOR);
		this.defaultOptionIndex = in.readInt();
		// Written as 1 or 0 in writeToParcel, so only 1 reads back as true.
		this.isSearch = in.readInt() == 1;
		searchHint = in.readString();
		searchUrl = in.readString();
		rightButtons = new ArrayList<RightButton>();
		in.readTypedList(rightButtons, RightButton.CREATOR);
	}

	@Override
	public String toString() {
		return JsonUtil.obj2JsonStr(this).toString();
	}
}
