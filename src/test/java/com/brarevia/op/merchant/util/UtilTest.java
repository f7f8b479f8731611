/*
 * Checks a few app utilities under Robolectric: Util's object-to-string round trip for a Dish with
 * a DETAIL, PushMsg ordering by push time, Util.hiddenSoft on an activity without a focused view,
 * and ActivityUtil.isLastActivityInApp against the task list that the shadow ActivityManager
 * reports.
 */
package com.brarevia.op.merchant.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.brarevia.op.merchant.bean.bean.Dish;
import com.brarevia.op.merchant.bean.bean.PushMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void aDishIsSavedWithItsDetail() {
        Dish dish = new Dish();
        // DETAIL is an inner class of Dish, so it is made through the dish instance.
        dish.setDETAIL(dish.new DETAIL());
        // Only checks that the string turns back into an object, not that the fields match.
        assertNotNull(Util.stringToObj(Util.objToString(dish)));
    }

    @Test
    public void newerPushesSortFirstWhateverTheirDistance() {
        PushMsg old = new PushMsg();
        old.pushTime = 1000L;
        PushMsg recent = new PushMsg();
        // 30 days is 2,592,000,000 ms, above int's 2,147,483,647; the 30L keeps the product long.
        recent.pushTime = 1000L + 30L * 24 * 3600 * 1000;
        List<PushMsg> msgs = new ArrayList<>(Arrays.asList(old, recent));
        Collections.sort(msgs);
        assertSame(recent, msgs.get(0));
    }

    @Test
    public void lastActivityAndKeyboardWithoutFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must not throw although no view has the focus.
        Util.hiddenSoft(activity);
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        // One activity in the task counts as the last one; two do not.
        shadowOf(am).setTasks(Collections.singletonList(task));
        assertTrue(ActivityUtil.isLastActivityInApp(activity));
        task.numActivities = 2;
        assertFalse(ActivityUtil.isLastActivityInApp(activity));
    }
}
