package com.brarevia.op.merchant.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brarevia.op.merchant.ui.widget.WebViewProgressBar;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * Shows the page's load progress in the bar, ends a pull-to-refresh when the page is loaded, and
 * shows the page's alert() in a dialog that closeDialog can take down.
 */
public class MyWebChromeClient extends WebChromeClient {

    private final PullToRefreshWebView ptrWebView;
    private final WebViewProgressBar progressBar;
    private AlertDialog dialog;

    public MyWebChromeClient(PullToRefreshWebView ptrWebView, WebViewProgressBar progressBar) {
        this.ptrWebView = ptrWebView;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgressDelayed(newProgress);
        if (newProgress == 100) {
            ptrWebView.onRefreshComplete();
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        closeDialog();
        dialog = new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        result.confirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        result.cancel();
                    }
                })
                .show();
        return true;
    }

    /**
     * Cancels an open alert, which also lets the page's script go on.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        dialog = null;
    }
}
