/*
 * Gives every screen a shared close-all mechanism, system-bar styling and helpers for progress and
 * message dialogs. Each instance registers a local broadcast receiver in onCreate and removes it
 * in onDestroy. finishAllActivities and exitApplication go through exit, which broadcasts an
 * intent that every registered activity receives, the sender included. Each one finishes unless
 * its simple class name matches the excluded class. The dialog helpers post their work to the UI
 * thread so they can be called from any thread, and each activity reuses a single ProgressDialog.
 */
package com.brarevia.op.merchant.ui.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.ActivityUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressLint("InlinedApi")
public class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    private static final String INTENT_ACTION_LOGGED_OUT = "com.brarevia.op.merchant" + ".intent.action.LOGGED_OUT";
    private static final String WITHOUT_CLASS = "without_class";
    private static final String EXIT_APPLICATION = "exit_application";
    private ProgressDialog progressDialog;
    /**
     * Holds the runtime subclass's simple name, so the exclusion test matches by simple name only
     * and spares every activity that shares that name.
     */
    private String mClassName = this.getClass().getSimpleName();
    private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Class withoutClass = (Class) intent.getSerializableExtra(WITHOUT_CLASS);
            boolean exitApplication = intent.getBooleanExtra(EXIT_APPLICATION, false);
                // Activities other than the excluded one finish; when the excluded class is null,
                // all of them do.
                if (withoutClass == null || !mClassName.equals(withoutClass.getSimpleName())) {
                    finish();
                    // Only an activity that ActivityUtil reports as the last in the app schedules
                    // the exit. It waits 300 ms on the main thread before System.exit(0) ends the
                    // process.
                    if (exitApplication && ActivityUtil.isLastActivityInApp(getApplicationContext())) {
                        Log.e(TAG, "will exit after 300 milliseconds");
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        Log.e(TAG, "System.exit(0);");
                                        System.exit(0);
                                    }
                                });
                    }
                }
        }
    };

    public void finishAllActivities() {
        exit(null, false);
    }

    public void finishAllActivities(Class withoutClass) {
        exit(withoutClass, false);
    }

    public void exitApplication() {
        exit(null, true);
    }

    private void exit(Class withoutClass, boolean exitApplication) {
        // Clears the shared static screenshot held by ParallaxSwipeBackActivity before the
        // activities close.
        ParallaxSwipeBackActivity.lastActivityScreenshot = null;
            Intent i = new Intent(INTENT_ACTION_LOGGED_OUT);
            i.putExtra(WITHOUT_CLASS, withoutClass);
            i.putExtra(EXIT_APPLICATION, exitApplication);
        // Delivery stays inside this process, and only activities that ran this onCreate and are
        // not yet destroyed receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregistration in onDestroy; an activity that skips super.onCreate never
        // hears the close-all broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoggedOutReceiver, new IntentFilter(INTENT_ACTION_LOGGED_OUT));
        // Must come before any setContentView; subclasses call setContentView after
        // super.onCreate, as SplashActivity does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setStatusBarTransparent() {
        // From Lollipop on, the window lays out under transparent status and navigation bars;
        // before that, SystemBarTintManager paints its tint views in a transparent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(Color.TRANSPARENT);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setNavigationBarTintColor(Color.TRANSPARENT);
        }
    }

    protected void setStatusBarMainColor() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Only the status bar gets the main color. On Lollipop and later the navigation bar
            // color is not set here, and on older versions its tint is enabled without a color.
            window.setStatusBarColor(getResources().getColor(R.color.main));
        } else {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.main);
            tintManager.setNavigationBarTintEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
            super.onDestroy();
        // Unregisters, so a destroyed activity no longer reacts to later close-all broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoggedOutReceiver);

    }

    @Override
    protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
            super.onPause();

    }

    @Override
    protected void onRestart() {

            super.onRestart();
    }

    @Override
    protected void onResume() {
            super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

            super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {

            super.onStart();
    }

    @Override
    protected void onStop() {
            super.onStop();
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
    }

    public boolean isPDShowing() {
        // Reads the dialog on the calling thread without posting, so right after a showPD call
        // from a background thread it may still return false.
        return progressDialog != null && progressDialog.isShowing();
    }

    public void dismissPD() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The dialog object is kept after dismissing, so the next showPD reuses it.
                    if (progressDialog != null) progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showMessageDialog(int msg) {
        showMessageDialog(getString(msg));
    }

    public void showMessageDialog(final String msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Any exception while building or showing the dialog is printed rather than
                // thrown, so a failed dialog does not crash the caller.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                    builder.setMessage(msg);
                    // The empty handler still closes the dialog, because clicking a button
                    // dismisses an AlertDialog by default.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showPD() {
        showPD(R.string.pls_wait, true, null);
    }

    public void showPD(int msg) {
        showPD(msg, true, null);
    }

    public void showPD(PDCancelListener cancelListener) {
        // With a listener the dialog is not cancelable and shows a "取消" button that calls the
        // listener.
        showPD(R.string.pls_wait, false, cancelListener);
    }

    public void showPD(boolean cancelable) {
        showPD(R.string.pls_wait, cancelable, null);
    }

    public void showPD(int msg, final boolean cancelable,
                       final PDCancelListener cancelListener) {
        showPD(getString(msg), cancelable, cancelListener);
    }

    public void showPD(final String msg, final boolean cancelable,
                       final PDCancelListener cancelListener) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Created once per activity and reused, so settings from an earlier call, such
                    // as the negative button, stay on it unless overwritten.
                    if (progressDialog == null)
                        progressDialog = new ProgressDialog(BaseActivity.this);
                    if (!cancelable)
                        progressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                            cancelListener);
                    progressDialog.setCancelable(cancelable);
                    progressDialog.setTitle("");
                    progressDialog.setMessage(msg);
                    // A null listener here clears a cancel listener set by an earlier call.
                    progressDialog.setOnCancelListener(cancelListener);
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Routes both the negative button and a dialog cancel to one callback; as an inner class, it
     * needs an enclosing BaseActivity instance to be created.
     */
    public abstract class PDCancelListener implements
            DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

        public void onCancel(DialogInterface dialog) {
            onPDCancel();
        }

        public void onClick(DialogInterface dialog, int which) {
            onPDCancel();
        }

        public abstract void onPDCancel();

    }


}
