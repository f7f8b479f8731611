/*
 * Describes one title-bar button: image resource, label, action type, sort priority and the
 * WebViewInfo it opens. Static factories build search, time and plain-link buttons, and
 * OptionalWebViewActivity chooses layout and click behaviour from actionType and imgId. It is
 * Parcelable, with writeToParcel and the Parcel constructor using the same field order, and
 * Comparable so buttons sort by orderPriority.
 */
package com.brarevia.op.merchant.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevia.op.merchant.R;

public class RightButton implements Parcelable, Comparable{

	/**
	 * The factories here set only BUTTON_TIME and BUTTON_CUSTOM.
	 */
	public static final int BUTTON_SEARCH = 1;
	public static final int BUTTON_TIME = 2;
	public static final int BUTTON_CUSTOM = 3;

	public int imgId;
	public String name;
	public int actionType;
	/**
	 * A higher value sorts earlier; the default is 0.
	 */
	public int orderPriority = 0;
	public WebViewInfo actionWebViewInfo;

	public RightButton() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes, so reordering one side shifts every later
	 * field.
	 */
	private RightButton(Parcel in) {
		imgId = in.readInt();
		name = in.readString();
		actionType = in.readInt();
		orderPriority = in.readInt();
		actionWebViewInfo = in.readParcelable(WebViewInfo.class.getClassLoader());
	}
	
	/**
	 * A custom button with the search icon and no name, so the image-only layout is used; its
	 * WebViewInfo carries isSearch, searchUrl and searchHint instead of url.
	 */
	public static RightButton createSearchRightButton(String searchUrl,String searchHint) {
		RightButton rb = new RightButton();
		rb.actionType = BUTTON_CUSTOM;
		rb.imgId = R.drawable.search_icon;
		WebViewInfo info = new WebViewInfo();
		info.searchHint = searchHint;
		info.searchUrl = searchUrl;
		info.isSearch = true;
		rb.actionWebViewInfo = info;
		return rb;
	}
	
	public static RightButton createTimeRightButton(){
		RightButton rb = new RightButton();
		rb.actionType = RightButton.BUTTON_TIME;
		return rb;
	}
	
	/**
	 * imgId 0 with a name gives a text button, and an image with a null name gives an image
	 * button.
	 */
	public static RightButton createSimpleUrlRightButton(String url,String title,String buttonName, int imgId){
		RightButton rb = new RightButton();
		rb.actionType = RightButton.BUTTON_CUSTOM;
		rb.imgId = imgId;
		rb.name = buttonName;
		WebViewInfo info = new WebViewInfo();
		info.url = url;
		info.name = title;
		rb.actionWebViewInfo = info;
		return rb;
	}
	
	public static RightButton createSimpleUrlRightButton(String url,String title, String buttonName) {
		return createSimpleUrlRightButton(url, title, buttonName, 0);
	}
	
	public static RightButton createSimpleUrlRightButton(String url,String title, int imgId) {
		return createSimpleUrlRightButton(url, title, null, imgId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(imgId);
		dest.writeString(name);
		dest.writeInt(actionType);
		dest.writeInt(orderPriority);
		dest.writeParcelable(actionWebViewInfo, flags);
	}
	
	public static final Parcelable.Creator<RightButton> CREATOR = new Parcelable.Creator<RightButton>() {
		public RightButton createFromParcel(Parcel in) {
			return new RightButton(in);
		}

		public RightButton[] newArray(int size) {
			return new RightButton[size];
		}
	};
	
	@Override
	public int compareTo(Object another) {
		RightButton anotherButton = (RightButton)another;
		// Reversed subtraction sorts in descending order: for this priority 5 against 2 it returns
		// 2 - 5 = -3, so the priority 5 button comes first.
		return anotherButton.orderPriority - orderPriority;
	}
}
