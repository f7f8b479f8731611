/*
 * Loads one URL and title from WebViewIntentBuilder extras and shows the search button only when
 * the builder's right button is BUTTON_SEARCH. The search button reuses the same builder,
 * retargeted at SearchWebViewActivity, so that screen receives the same extras. Any nextIntent is
 * started during onCreate, and back opens HomeActivity when no other activity of the app is
 * behind.
 */
package com.brarevia.op.merchant.ui.base;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.home.HomeActivity;
import com.brarevia.op.merchant.ui.home.IntentFactory;
import com.brarevia.op.merchant.util.ActivityUtil;
import com.brarevia.op.merchant.util.PushMsgController;

@Deprecated
public class SimpleWebViewActivity extends WebViewActivity implements
		View.OnClickListener {

	private WebViewIntentBuilder ib;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_webview_activity);

		ib = new WebViewIntentBuilder(getIntent());

		load(ib.getUrl());
		// A message center URL also calls PushMsgController.allReaded.
		if(IntentFactory.isMsgCenterUrl(ib.getUrl())){
			PushMsgController.getInstance().allReaded(this);
		}
		((TextView) findViewById(R.id.title_bar_title))
				.setText(ib.getTitle() == null ? "" : ib.getTitle());
		findViewById(R.id.title_bar_search).setVisibility(
				ib.getRightButton() == WebViewIntentBuilder.BUTTON_SEARCH ? View.VISIBLE : View.GONE);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		findViewById(R.id.title_bar_search).setOnClickListener(this);

		if (ib.getNextIntent() != null) {
			startActivity(ib.getNextIntent());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		case R.id.title_bar_search:
			// Reusing ib carries the search URL and hint that SearchWebViewActivity reads through
			// its older-builder path.
			startActivity(ib.setComponentName(
					new ComponentName(this, SearchWebViewActivity.class))
					.getIntent());
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean backPressed() {
		if (ActivityUtil.isLastActivityInApp(this)) {
			startActivity(new Intent(this, HomeActivity.class));
			// No transition animation on this path.
			overridePendingTransition(0, 0);
			return true;
		} else {
			return false;
		}
	}
}
