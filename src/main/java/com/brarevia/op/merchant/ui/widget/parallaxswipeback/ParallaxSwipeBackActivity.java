package com.brarevia.op.merchant.ui.widget.parallaxswipeback;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.base.BaseActivity;

/**
 * A screen that closes when its content is swiped to the right. The content is the sliding pane of
 * a SlidingPaneLayout whose left pane shows a screenshot of the screen below, so the swipe
 * uncovers that screen; once the pane is fully open, onPanelOpened finishes this one.
 */
public class ParallaxSwipeBackActivity extends BaseActivity implements SlidingPaneLayout.PanelSlideListener {

    /**
     * The screen that started the newest activity, taken just before starting it. Each new screen
     * shows it behind its content.
     */
    public static Bitmap lastActivityScreenshot;

    private SlidingPaneLayout slidingPaneLayout;
    private FrameLayout contentLayout;
    private boolean swipeBackEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingPaneLayout = new SlidingPaneLayout(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return swipeBackEnabled && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return swipeBackEnabled && super.onTouchEvent(ev);
            }
        };
        slidingPaneLayout.setPanelSlideListener(this);
        slidingPaneLayout.setSliderFadeColor(Color.TRANSPARENT);
        slidingPaneLayout.setParallaxDistance(getResources().getDisplayMetrics().widthPixels / 3);
        ImageView behind = new ImageView(this);
        behind.setScaleType(ImageView.ScaleType.FIT_XY);
        behind.setImageBitmap(lastActivityScreenshot);
        slidingPaneLayout.addView(behind, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content pane is opaque like a window, so the screenshot shows only where it slid away.
        contentLayout = new FrameLayout(this);
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        contentLayout.setBackgroundDrawable(a.getDrawable(0));
        a.recycle();
        slidingPaneLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, contentLayout, false);
        setContentView(view, view.getLayoutParams());
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
        if (slidingPaneLayout.getParent() == null) {
            super.setContentView(slidingPaneLayout);
        }
    }

    /**
     * Every way of starting an activity ends here, so the next screen always gets this one as its
     * background.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        View decorView = getWindow().peekDecorView();
        if (decorView != null && decorView.getWidth() > 0 && decorView.getHeight() > 0) {
            lastActivityScreenshot = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.RGB_565);
            decorView.draw(new Canvas(lastActivityScreenshot));
        } else {
            lastActivityScreenshot = null;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /**
     * Finishes as a completed swipe does, at once, with the screen sliding out to the right. (The
     * pane's own settling runs only while frames are drawn, so it is not waited for.)
     */
    public void scrollToFinish() {
        onPanelOpened(slidingPaneLayout);
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }
    }

    @Override
    public void onPanelOpened(View panel) {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelClosed(View panel) {
    }
}
