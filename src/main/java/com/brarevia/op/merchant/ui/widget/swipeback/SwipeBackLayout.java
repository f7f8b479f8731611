package com.brarevia.op.merchant.ui.widget.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout type SwipeBackActivityBase names. Nothing implements that interface; the screens
 * swipe back through ParallaxSwipeBackActivity.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
