/*
 * Shows web pages described by a WebViewInfo from the launching intent. When several option pages
 * exist, a popup list under the title bar switches between them, and each page can add its own
 * buttons on the right of the title bar. load(int) records the selected index and refreshes the
 * title and buttons through updateUI. It then loads the option's URL through loadWithTimeParams,
 * which appends timeType, startTime and endTime while the last clicked right button is a time
 * button. The time button opens TimeChooseActivity for a result, and onActivityResult stores a
 * changed range, reloads and redraws the buttons.
 */
package com.brarevia.op.merchant.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.home.HomeActivity;
import com.brarevia.op.merchant.ui.home.IntentFactory;
import com.brarevia.op.merchant.ui.rank.TimeChooseActivity;
import com.brarevia.op.merchant.util.ActivityUtil;
import com.brarevia.op.merchant.util.PushMsgController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalWebViewActivity extends WebViewActivity implements
		View.OnClickListener {

	private WebViewIntentBuilder2 ib;
	private WebViewInfo info;
	private PopupWindow popupWindow;
	private LinearLayout rightButtonLayout;
	/**
	 * Holds one set of inflated button views per WebViewInfo, so returning to an option reuses the
	 * same views and click listeners instead of inflating again.
	 */
	private HashMap<WebViewInfo, Map<RightButton, View>> rightButtonViewsMap;
	/**
	 * Set by RightButtonClick on every right button click; loadWithTimeParams adds time parameters
	 * only while this holds a time button.
	 */
	private RightButton curClickedRightButton;
	private LayoutInflater inflater;
	private int timeType = TimeChooseActivity.TIME_TYPE_TODAY;
	private String startTime;
	private String endTime;
	/**
	 * -1 means no option is selected and the top-level info itself is shown; any other value is an
	 * index into info.options.
	 */
	private int lastSelectIndex = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option_webview);
		setStatusBarMainColor();
		rightButtonLayout = (LinearLayout) findViewById(R.id.rightButtonLayout);
		inflater = LayoutInflater.from(this);
		ib = new WebViewIntentBuilder2(getIntent());
		info = ib.getInfo();
		// With no options the top-level info is the page, lastSelectIndex stays -1, and the type
		// title loses its compound drawables.
		if (info.options == null || info.options.size() == 0) {
			loadWithTimeParams(info.url);
			((TextView) findViewById(R.id.type))
					.setCompoundDrawables(null, null, null, null);
			updateUI();
		} else if (info.options.size() == 1) {
			((TextView) findViewById(R.id.type))
					.setCompoundDrawables(null, null, null, null);
			// A single option is loaded directly, and no click listener is set on the title, so it
			// cannot be switched.
			load(0);
		} else {
			// With several options the title opens the popup, and defaultOptionIndex picks the
			// first page, so it must be a valid index into options.
			findViewById(R.id.type).setOnClickListener(this);
			load(info.defaultOptionIndex);
		}
		findViewById(R.id.title_back_btn).setOnClickListener(this);
	}

	private WebViewInfo getCurrentInfo() {
		return lastSelectIndex >= 0 ? info.options.get(lastSelectIndex) : info;
	}

	private void updateUI() {
		WebViewInfo curInfo = getCurrentInfo();
		((TextView) findViewById(R.id.type))
				.setText(TextUtils.isEmpty(curInfo.name) ? "" : curInfo.name);
		// The current info's nextIntent is started on top of this screen every time updateUI runs
		// for it.
		if (curInfo.nextIntent != null) {
			startActivity(curInfo.nextIntent);
		}
		updateRightButton();
	}

	protected void loadWithTimeParams(String url) {
		// A URL with no query gets "?" before the time parameters, and one that already has a
		// query gets "&", so addTimeParams can append directly.
		if (curClickedRightButton != null
				&& curClickedRightButton.actionType == RightButton.BUTTON_TIME) {
			if (!url.contains("?")) {
				url += "?";
			} else {
				url += "&";
			}
			url = addTimeParams(url);
		}
		// Loading the message center URL also calls PushMsgController.allReaded.
		if (IntentFactory.isMsgCenterUrl(url)) {
			PushMsgController.getInstance().allReaded(this);
		}
		load(url);
		clearHistory();
	}
	
	private void load(int position){
		lastSelectIndex = position;
		updateUI();
		loadWithTimeParams(getCurrentInfo().url);
		clearHistory();
	}
	
	private void reload(){
		// With no option selected the top-level URL is loaded again; otherwise load repeats the
		// whole option path, including updateUI and so any nextIntent.
		if(lastSelectIndex < 0){
			loadWithTimeParams(getCurrentInfo().url);
		}else{
			load(lastSelectIndex);
		}
	}

	/**
	 * Expects url to already end in "?" or "&"; null times are concatenated as the text "null".
	 */
	private String addTimeParams(String url) {
		return url + "timeType=" + timeType + "&startTime=" + startTime
				+ "&endTime=" + endTime;
	}

	private void updateRightButton() {
		// Cleared first, so a page without buttons shows none of the previous page's buttons.
		rightButtonLayout.removeAllViews();
		WebViewInfo curInfo = getCurrentInfo();
		if (curInfo.rightButtons == null || curInfo.rightButtons.size() == 0) {
			return;
		}
		if (rightButtonViewsMap == null) {
			rightButtonViewsMap = new HashMap<WebViewInfo, Map<RightButton, View>>();
		}
		if (!rightButtonViewsMap.containsKey(curInfo)) {
			Map<RightButton, View> map = new HashMap<RightButton, View>();
			for (RightButton rb : curInfo.rightButtons) {
				View rbView = createRightButton(rb);
				rbView.setOnClickListener(new RightButtonClick(rb));
				map.put(rb, rbView);
			}
			rightButtonViewsMap.put(curInfo, map);
		}
		Map<RightButton, View> map = rightButtonViewsMap.get(curInfo);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// RightButton does not override equals, so each instance is its own key, and sorting uses
		// compareTo, which puts a higher orderPriority first.
		List<RightButton> arr = new ArrayList<RightButton>(map.keySet());
		Collections.sort(arr);
		for (int i = 0; i < arr.size(); i++) {
			RightButton rb = arr.get(i);
			View v = map.get(rb);
			rightButtonLayout.addView(v, params);
			// Time text is rewritten on every redraw because the cached view would otherwise keep
			// the range from when it was last shown.
			if (rb.actionType == RightButton.BUTTON_TIME) {
				TextView start = (TextView) v.findViewById(R.id.startTimeText);
				TextView end = (TextView) v.findViewById(R.id.endTimeText);
				// time type 5 is a custom range with explicit start and end
				if (timeType == TimeChooseActivity.TIME_TYPE_CUSTOM) {
					end.setVisibility(View.VISIBLE);
					start.setText(startTime);
					end.setText(endTime);
				} else {
					end.setVisibility(View.GONE);
					start.setText(TimeChooseActivity.getNameByTimeType(timeType));
				}
			}
		}
	}

	private View createRightButton(RightButton rb) {
		// A time button has its own layout. Otherwise an image plus a non-empty name gets the
		// image-and-text layout, an image alone gets the image layout, and anything else gets text
		// only; imgId 0 counts as no image.
		if (rb.actionType == RightButton.BUTTON_TIME) {
			return inflater.inflate(R.layout.right_button_time, null);
		} else if (rb.imgId > 0 && !TextUtils.isEmpty(rb.name)) {
			View v = inflater.inflate(R.layout.right_button_img_text, null);
			((ImageView) v.findViewById(R.id.rightButtonImg))
					.setImageResource(rb.imgId);
			((TextView) v.findViewById(R.id.rightButtonText)).setText(rb.name);
			return v;
		} else if (rb.imgId > 0) {
			View v = inflater.inflate(R.layout.right_button_img, null);
			((ImageView) v.findViewById(R.id.rightButtonImg))
					.setImageResource(rb.imgId);
			return v;
		} else {
			View v = inflater.inflate(R.layout.right_button_text, null);
			((TextView) v.findViewById(R.id.rightButtonText)).setText(rb.name);
			return v;
		}
	}

	private class RightButtonClick implements View.OnClickListener {

		RightButton rightButton;

		RightButtonClick(RightButton rightButton) {
			this.rightButton = rightButton;
		}

		@Override
		public void onClick(View v) {
			curClickedRightButton = rightButton;
			if (rightButton.actionType == RightButton.BUTTON_TIME) {
				showChooseView();
			} else if (rightButton.actionWebViewInfo != null) {
				startActivity(new WebViewIntentBuilder2(
						OptionalWebViewActivity.this,
						rightButton.actionWebViewInfo).getIntent());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.type:
			showPopupWindow();
			break;
		case R.id.title_back_btn:
			onBackPressed();
			break;
		}
	}

	@Override
	protected boolean backPressed() {
		// Back uses a slide animation; returning true tells WebViewActivity.onBackPressed to skip
		// the default finish.
		return toHomeActivityIfNoActivityBehind(true);
	}

	@Override
	public void onPanelOpened(View view) {
		if (!toHomeActivityIfNoActivityBehind(false)) {// 如果有剩余的activity可以让它动画继续
			super.onPanelOpened(view);
		}
	}

	/**
	 * Starts HomeActivity when isLastActivityInApp reports true. Returns true then, so the caller
	 * skips its default handling.
	 */
	private boolean toHomeActivityIfNoActivityBehind(boolean withAnima) {
		if (ActivityUtil.isLastActivityInApp(this)) {
			startActivity(new Intent(this, HomeActivity.class));
			if (withAnima) {
				overridePendingTransition(R.anim.base_slide_left_in,
						R.anim.base_slide_right_out);
			} else {
				overridePendingTransition(0, 0);
			}
			return true;
		} else {
			return false;
		}
	}

	public void showPopupWindow() {
		// The popup is built only when absent and is set to null after each pick, so it is rebuilt
		// on the next open.
		if (popupWindow == null) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.option_popup, null);
			ListView listView = (ListView) layout.findViewById(R.id.listView);
			ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,
					R.layout.spinner_select_item, info.getOptionNames());
			listView.setAdapter(typeAdapter);
			// More than 7 options fixes the height at 500 px so the list scrolls inside it; the
			// width is 350 px in both cases.
			if (info.options.size() > 7) {
				popupWindow = new PopupWindow(layout, 350, 500);
			} else {
				popupWindow = new PopupWindow(layout, 350,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					popupWindow.dismiss();
					popupWindow = null;
					// Picking the option already shown only dismisses the popup.
					if (lastSelectIndex != position) {
						lastSelectIndex = position;
						load(position);
					}
				}
			});
		}
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Centers the popup horizontally: on a 1080 px wide display the offset is 1080/2 - 350/2 =
		// 365 px from the title bar's left edge.
		int xpos = manager.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		popupWindow.showAsDropDown(findViewById(R.id.title_bar), xpos, 0);
	}

	public void showChooseView() {
		Intent intent = new Intent(this, TimeChooseActivity.class);
		// Passes the current range so the chooser opens on it; the result comes back through
		// onActivityResult, which checks only resultCode.
		intent.putExtra(TimeChooseActivity.TIME_TYPE, timeType);
		intent.putExtra(TimeChooseActivity.START_TIME, startTime);
		intent.putExtra(TimeChooseActivity.END_TIME, endTime);

		startActivityForResult(intent, 1);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result whose type, start or end differs from the stored values triggers a
		// reload and redraw; a missing type extra counts as TIME_TYPE_TODAY.
		if (resultCode == RESULT_OK) {
			int timeTypeTemp = data.getIntExtra(TimeChooseActivity.TIME_TYPE, TimeChooseActivity.TIME_TYPE_TODAY);
			String startTimeTemp = data.getStringExtra(TimeChooseActivity.START_TIME);
			String endTimeTemp = data.getStringExtra(TimeChooseActivity.END_TIME);
			if (timeTypeTemp != timeType || !same(startTimeTemp, startTime)
					|| !same(endTimeTemp, endTime)) {
				timeType = timeTypeTemp;
				startTime = startTimeTemp;
				endTime = endTimeTemp;
				reload();
				updateRightButton();
			}
		}
	}

	private boolean same(String s1, String s2) {
		// Two nulls count as equal, and null never equals a non-null string.
		return s1 == null ? s2 == null : s1.equals(s2);
	}
}
