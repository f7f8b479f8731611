/*
 * Opens screens one by one in Robolectric and collects a stack trace for each that throws. It
 * starts with intents built the way callers build them: the home menu entries for the "store"
 * user, the search screen's intent taken from a click, and screens given the extras they read.
 * Then, as the "takeout" user, it opens every manifest activity not yet opened, using a bare
 * intent. The test fails listing all failures, or if 30 or fewer screens opened.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.ui.home.HomeMenuItem;
import com.brarevia.op.merchant.ui.home.HomeMenuUtil;
import com.brarevia.op.merchant.util.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity of the manifest opens, with the extras its callers pass, without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Also clears the logged-out flag, so screens see a logged-in user.
     */
    private void login(String name) throws Exception {
        TestServer.login(name);
        LoginUtil.setLogout(app, false);
    }

    private Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        TestServer.use();
        // LinkedHashMap keeps the screens in insertion order. An entry put with a key already
        // present replaces the earlier intent.
        Map<String, Intent> intents = new LinkedHashMap<>();
        login("store");
        // The key adds the menu item id, so two menu items that open the same activity both stay
        // in the map.
        for (HomeMenuItem item : HomeMenuUtil.getMenuList(app, LoginUtil.getSavedUser(app))) {
            intents.put(item.getIntent().getComponent().getClassName() + " #" + item.getId(), item.getIntent());
        }
        intents.put("SaveScanCoupon", intent(com.brarevia.op.merchant.ui.couponauth.SaveScanCouponActivity.class)
                .putExtra("userId", "9001").putExtra("userPhone", "13912345678"));
        intents.put("ProfileSimpleEdit", intent(com.brarevia.op.merchant.ui.mycenter.ProfileSimpleEditActivity.class)
                .putExtra("title", "昵称"));
        intents.put("GetPic", intent(com.brarevia.op.merchant.ui.widget.GetPicActivity.class).putExtra("_id", "x")
                .putExtra(com.brarevia.op.merchant.ui.widget.GetPicActivity.GET_PIC_TYPE,
                        com.brarevia.op.merchant.ui.widget.GetPicActivity.CHOOSE_FROM_ALBUM));
        // The search screen's intent is whatever the orders web view starts when its first
        // right-hand button is clicked.
        Activity orders = Robolectric.buildActivity(com.brarevia.op.merchant.ui.base.OptionalWebViewActivity.class,
                com.brarevia.op.merchant.ui.home.IntentFactory.createOrderIntent(app)).setup().get();
        ((android.view.ViewGroup) orders.findViewById(R.id.rightButtonLayout)).getChildAt(0).performClick();
        intents.put("SearchWebView", shadowOf(orders).getNextStartedActivity());

        // One category is shared by the food screens. The food list passed to FoodSortList is
        // empty.
        FoodCategory category = new FoodCategory();
        category.setCategoryId(1);
        category.setCategoryName("面食");
        ArrayList<FoodInfo> foods = new ArrayList<>();
        intents.put("TakeoutOrderDetail", intent(com.brarevia.op.merchant.ui.takeout.TakeoutOrderDetailActivity.class)
                .putExtra("orderId", "T20001"));
        intents.put("RejectTakeoutOrder", intent(com.brarevia.op.merchant.ui.takeout.RejectTakeoutOrderActivity.class)
                .putExtra("orderId", "T20001"));
        for (Class<?> type : new Class<?>[]{com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.class,
                com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.class,
                com.brarevia.op.merchant.ui.takeout.food.RenameFoodCategoryActivity.class}) {
            intents.put(type.getSimpleName(), intent(type).putExtra("category", category));
        }
        intents.put("FoodSortList", intent(com.brarevia.op.merchant.ui.takeout.food.FoodSortListActivity.class)
                .putExtra("category", category).putParcelableArrayListExtra("foodlist", foods));

        // Failures are collected instead of thrown, so one crashing screen does not hide the
        // others.
        List<String> failures = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        for (Map.Entry<String, Intent> entry : intents.entrySet()) {
            open(entry.getValue(), failures, opened);
        }
        login("takeout");
        // Manifest activity names are full class names, matching the names recorded in opened, so
        // screens already opened above are skipped.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (!opened.contains(info.name)) {
                open(new Intent().setClassName(app, info.name), failures, opened);
            }
        }
        // The assertion message is every failure, joined line by line.
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(opened.size() > 30);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, List<String> failures, List<String> opened) {
        String name = intent.getComponent().getClassName();
        // Recorded before the attempt, so a screen that fails here is not retried in the manifest
        // pass.
        opened.add(name);
        try {
            // setup() drives the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent)
                    .setup().get();
            // Advances 600 ms of virtual time, so delayed messages the screen posted get run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // lets the screen's first server answers arrive and run
            Thread.sleep(100);
            // Runs whatever the answers posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // Finishing each screen keeps them from piling up across the loop.
            activity.finish();
        } catch (Throwable t) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            // Trace kept to at most 3000 characters, so the joined failure message stays readable.
            failures.add(name + ": " + trace.toString().substring(0, Math.min(3000, trace.toString().length())));
        }
    }
}
