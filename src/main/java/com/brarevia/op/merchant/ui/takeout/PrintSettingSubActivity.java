/*
 * An empty swipe-back activity with no layout or behaviour of its own.
 */
package com.brarevia.op.merchant.ui.takeout;

import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;

public class PrintSettingSubActivity extends ParallaxSwipeBackActivity {

}
