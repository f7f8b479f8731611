/*
 * Static helpers for the soft keyboard and EditText cursors. Hiding uses the window token of the
 * focused view. Showing posts a delayed task that focuses the field and then asks for an implicit
 * show.
 */
package com.brarevia.op.merchant.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewTool {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide against, so the call does nothing.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void moveEditTextCursorToEnd(EditText editText) {
        // Selecting at the text length puts the cursor after the last character; for empty text
        // that position is 0.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 延时delayMs毫秒后让editText获得焦点并弹出软键盘
     */
    public static void showKeyboard(final EditText editText, final Activity activity, int delayMs) {
        // The task runs on the view's UI thread after delayMs, and focus is requested before
        // showSoftInput so the keyboard opens for this field.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMs);
    }
}
