/*
 * Base class for the app's web screens. Overriding setContentView sets up the pull-to-refresh
 * WebView, progress bar, clients, JavaScript bridge and cookies as soon as a subclass sets its
 * layout, so every such layout needs ptrWebView and webViewProgressBar. Link clicks are routed in
 * shouldOverrideUrlLoading, and pages call back through JsBridge. Back presses walk WebView
 * history first and then ask the subclass's backPressed whether it handled leaving.
 */
package com.brarevia.op.merchant.ui.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.ui.widget.WebViewProgressBar;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

@SuppressLint("SetJavaScriptEnabled")
public abstract class WebViewActivity extends ParallaxSwipeBackActivity {
	private static final String TAG = WebViewActivity.class.getSimpleName();
	private MyWebChromeClient webChromeClient;
	protected WebView webView;
	protected PullToRefreshWebView ptrWebView;
	private WebViewProgressBar progressBar;

	/**
	 * Created while the activity is built, so its posts run on the UI thread; JsBridge calls
	 * arrive on a WebView background thread and use it to touch views.
	 */
	protected Handler handler = new Handler();

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// init must follow super.setContentView because it looks up views in the new layout.
		init();
	}
	
	private void init(){
		ptrWebView = (PullToRefreshWebView) findViewById(R.id.ptrWebView);
		progressBar = (WebViewProgressBar) findViewById(R.id.webViewProgressBar);
		webView = ptrWebView.getRefreshableView();
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// tel: links go to a dialer, and links on SERVER_URL's host stay in this WebView.
				// Anything else goes to another app. A dialer or other app that is missing is only
				// logged. Returning true means the WebView itself loads nothing else.
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Log.w(TAG, "no activity to open " + url);
					}
				} else if (isServerUrl(url)) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						Log.w(TAG, "no activity to open " + url);
					}
				}
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				addImageClickListner();
			}
		});

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAllowContentAccess(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(false);
		webChromeClient = new MyWebChromeClient(ptrWebView, progressBar);
		webView.setWebChromeClient(webChromeClient);

		// Pages reach titleBar and openNewPage through the global object named JsBridge.
		webView.addJavascriptInterface(new JsBridge(), "JsBridge");

		// 设置cookie
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Session cookies are removed, each stored cookie string is then set for SERVER_URL's
		// host, and sync writes them out.
		cookieManager.removeSessionCookie();

		if (ApiServiceManager.COOKIES != null) {
			for (String cookie : ApiServiceManager.COOKIES) {
				cookieManager.setCookie(Uri.parse(Constants.SERVER_URL)
						.getHost(), cookie);
			}
		}
		CookieSyncManager.getInstance().sync();
	}
	

	@Override
	protected void onPause() {
		super.onPause();

		if (webChromeClient != null) {
			// Dismisses the chrome client's dialog on every pause.
			webChromeClient.closeDialog();
		}
	}

	protected void load(String url) {
		Log.d(TAG, url);
		webView.loadUrl(url);
	}

	protected void clearHistory() {
		// Delayed by 1000 ms so it runs after the load started just before has had time to commit;
		// clearing at once could leave earlier pages reachable by back.
		webView.postDelayed(new Runnable() {
			@Override
			public void run() {
				webView.clearHistory();
			}
		}, 1000);
	}
	
	private void addImageClickListner() {
		
    }

	private boolean isServerUrl(String url) {
		String host = Uri.parse(url).getHost();
		String serverHost = Uri.parse(Constants.SERVER_URL).getHost();
		// Host match ignores case; a URL without a host, such as a mailto: URI, never counts as a
		// server URL.
		return host != null && host.equalsIgnoreCase(serverHost);
	}

	public class JsBridge {

		@JavascriptInterface
		public void titleBar(final String title, final boolean searchable) {
			// Posted to the UI handler because views may only change on that thread; exceptions,
			// such as from a layout without the title views, are ignored.
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						((TextView) findViewById(R.id.title_bar_title))
								.setText(title == null ? "" : title);
						findViewById(R.id.title_bar_search).setVisibility(
								searchable ? View.VISIBLE : View.GONE);
					} catch (Exception e) {
					}
				}
			});
		}

		@JavascriptInterface
		public void openNewPage(final String url, final String title) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// The page passes a path that is concatenated to SERVER_URL as is,
								// so the separating slash must come from one of the two.
								startActivity(new WebViewIntentBuilder2(
										WebViewActivity.this, title,
										Constants.SERVER_URL + url).getIntent());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			});
		}

	}

	@Override
	public void onBackPressed() {
		// Ends a running refresh indicator before navigating back.
		if (ptrWebView.isRefreshing()) {
			ptrWebView.onRefreshComplete();
		}
		if (webView.canGoBack()) {
			webView.goBack();
		} else if (!backPressed()) {
			super.onBackPressed();
		}
	}

	/**
	 * Called only when the WebView has no page to go back to.
	 */
	protected abstract boolean backPressed();
}
