/*
 * Web screen with a search box in the title bar. The search URL and hint come from a WebViewInfo
 * in the intent or, when that is absent, from older WebViewIntentBuilder extras converted through
 * createSearchRightButton. The keyboard search action, Enter or the search button appends the
 * URL-encoded text to searchUrl and loads it, and back falls through to WebViewActivity's default
 * handling.
 */
package com.brarevia.op.merchant.ui.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.util.ViewTool;

public class SearchWebViewActivity extends WebViewActivity implements
		View.OnClickListener {

	private WebViewIntentBuilder2 ib;
	private WebViewInfo info;
	private EditText edit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_webview_activity);
		
		ib = new WebViewIntentBuilder2(getIntent());
		info = ib.getInfo();
		if (info == null) {// started through the older WebViewIntentBuilder (PrizeActivity, SimpleWebViewActivity)
			WebViewIntentBuilder old = new WebViewIntentBuilder(getIntent());
			// Going through the factory yields the same isSearch, searchUrl and searchHint fields
			// as the newer path.
			info = RightButton.createSearchRightButton(old.getSearchUrl(), old.getSearchHint()).actionWebViewInfo;
		}
		
		edit = (EditText) findViewById(R.id.title_bar_edit);
		edit.setHint(info.searchHint == null ?"":info.searchHint); 
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					search();
					return true;
				}
				return false;
			}
		});

		findViewById(R.id.title_back_btn).setOnClickListener(this);
		findViewById(R.id.title_bar_search).setOnClickListener(this);
	}

	private boolean checkInput() {
		if (TextUtils.isEmpty(edit.getText().toString())) {
		}
		return true;
	}

	private void search() {
		if (checkInput()) {
			ViewTool.hideKeyboard(this);
			// The text is appended URL-encoded, so spaces, & and # stay part of the search text.
			load(info.searchUrl + Uri.encode(edit.getText().toString()));
			// History is cleared after the base class's delay, so back leaves the screen instead
			// of stepping through earlier results.
			clearHistory();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		case R.id.title_bar_search:
			search();
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean backPressed() {
		// false lets WebViewActivity finish the screen normally once WebView history is exhausted.
		return false;
	}
	
}
