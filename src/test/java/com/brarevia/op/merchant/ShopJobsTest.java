/*
 * Drives the shop tab of TakeoutMainActivity and the screens it opens against the shared test
 * server, checking both what each screen shows and what the server stored. Each test first calls
 * TestServer.use and login, then clicks through the screens. A click only queues an intent, so
 * opened then builds the named activity from that intent. Screen text that depends on a server
 * answer is checked through waitText or TestServer.waitUntil, which keep idling the main looper
 * until the text appears.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryDayTakeoutOrderTotalBody;
import com.brarevia.op.merchant.bean.response.QueryDayTakeoutOrderTotalResponse;
import com.brarevia.op.merchant.ui.takeout.EditNoticeActivity;
import com.brarevia.op.merchant.ui.takeout.MerchantInfoActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutStateSettingActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop setting jobs (J35–J39): MerchantManageFragment, the tab of TakeoutMainActivity, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Set through TestServer.use by shopTab or by the test itself; tests read shop settings from
     * it with getConfigValue after the screens save.
     */
    private MerchantServer server;

    /** Logs the seeded user in and shows the takeout screen's shop tab. */
    private Activity shopTab(String user) throws Exception {
        // Must run before login: it renews the event bus and push singletons and points the app at
        // the server that login then talks to.
        server = TestServer.use();
        TestServer.login(user);
        // setup takes the activity through create, start and resume; child 2 of the tab bar is the
        // third tab, the shop tab.
        Activity main = Robolectric.buildActivity(TakeoutMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.takeout_tabs)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tab's view binds its clicks on the next frame
        return main;
    }

    /** The first view under root showing exactly this text. */
    private static View find(View root, String text) {
        // Matches on the whole text, so a label with extra spaces is not found; on no match it
        // returns null and the caller's performClick throws.
        return TestServer.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Starts the screen that the activity opened last. */
    private static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> type) {
        // Takes the intent out of the shadow's queue, so a second call sees the next one; if
        // nothing was started it is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands its extras to the new screen.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Reads the text at once without waiting; text loaded from the server goes through waitText
     * instead.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fails after TestServer.waitUntil's 10 s limit if the text never matches.
     */
    private static void waitText(Activity a, int id, String expected) throws Exception {
        TestServer.waitUntil(() -> expected.equals(text(a, id)));
    }

    private static ActivityController<MerchantInfoActivity> info(Activity main) {
        find(main.getWindow().getDecorView(), "店铺信息").performClick();
        return opened(main, MerchantInfoActivity.class);
    }

    /** Sets the open range dialog's pickers and presses 确定. */
    private static void pick(int startHour, int endHour) {
        // Uses the latest dialog Robolectric saw, so a time row must have been clicked just
        // before; with minutes set to 0, pick(6, 8) gives 06:00 to 08:00.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TimePicker) dialog.findViewById(R.id.start_time_picker)).setHour(startHour);
        ((TimePicker) dialog.findViewById(R.id.start_time_picker)).setMinute(0);
        ((TimePicker) dialog.findViewById(R.id.end_time_picker)).setHour(endHour);
        ((TimePicker) dialog.findViewById(R.id.end_time_picker)).setMinute(0);
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View v) {
        // Both events carry the same down time, so the view takes them as one gesture.
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the looper by 1 s lets the view's long-press callback fire, since Android's
        // long-press timeout is shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs what the lifted finger posted, such as showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void salesOverviewShowsTodaysAndYesterdaysValidOrders() throws Exception {
        Activity main = shopTab("takeout");
        // Yesterday's figures come from the seeded orders of user "takeout"; waiting first covers
        // the asynchronous load.
        waitText(main, R.id.yesterday_order_num, "昨日：3单");
        assertEquals("昨日：125.0元", text(main, R.id.yesterday_order_price));
        // Today's numbers depend on the day the test runs, so the expected values are fetched from
        // the server through the app's own API client for shop 1001, with the date as yyyyMMdd;
        // toBlocking waits for the answer on this thread.
        QueryDayTakeoutOrderTotalResponse.ResultEntity today = ApiServiceManager.get().countByDayInfo(
                new QueryDayTakeoutOrderTotalBody("1001", new SimpleDateFormat("yyyyMMdd").format(new Date())))
                .toBlocking().first().getResult().get(0);
        // Guards the comparison: with no orders the screen shows a placeholder instead of a
        // number, as the next test shows.
        assertTrue(today.getValidCnt() > 0);
        assertEquals("" + today.getValidCnt(), text(main, R.id.order_num));
        assertEquals("" + today.getValidActualPrice(), text(main, R.id.total_price));
    }

    @Test
    public void frozenShopWithoutOrdersShowsPlaceholdersAndOffersNoChanges() throws Exception {
        Activity main = shopTab("takeout2");
        waitText(main, R.id.yesterday_order_num, "昨日：0单");
        assertEquals("暂无订单", text(main, R.id.order_num));
        assertEquals("暂无流水", text(main, R.id.total_price));

        MerchantInfoActivity info = info(main).get();
        waitText(info, R.id.merchant_state, "冻结");
        // A frozen shop with no hours shows an empty text.
        assertEquals("", text(info, R.id.merchant_time));
        info.findViewById(R.id.state_layout).performClick();
        info.findViewById(R.id.time_layout).performClick();
        // Neither click queued an intent, so the frozen shop opens neither the state nor the hours
        // screen.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void openingOrPausingTheStoreChangesTheServersStatus() throws Exception {
        ActivityController<MerchantInfoActivity> info = info(shopTab("takeout"));
        waitText(info.get(), R.id.merchant_state, "正常营业");
        info.get().findViewById(R.id.state_layout).performClick();
        TakeoutStateSettingActivity state = opened(info.get(), TakeoutStateSettingActivity.class).get();
        // The state screen marks the current state only after its own load.
        TestServer.waitUntil(() -> state.findViewById(R.id.state_set_zhengchang).isSelected());

        state.findViewById(R.id.state_set_zhanting).performClick();
        // The server stores status "0" for a paused shop and "1" for an open one.
        TestServer.waitUntil(() -> "0".equals(server.getConfigValue("1001", "status")));
        // Pausing and resuming the info screen makes it show the server's new state; the wait
        // below fails if it does not reload on resume.
        info.pause().resume();
        waitText(info.get(), R.id.merchant_state, "暂停营业");

        state.findViewById(R.id.state_set_zhengchang).performClick();
        TestServer.waitUntil(() -> "1".equals(server.getConfigValue("1001", "status")));
        info.pause().resume();
        waitText(info.get(), R.id.merchant_state, "正常营业");
    }

    @Test
    public void hoursAreAddedEditedDeletedAndSaved() throws Exception {
        ActivityController<MerchantInfoActivity> info = info(shopTab("takeout"));
        waitText(info.get(), R.id.merchant_time, "09:00-14:00 16:00-21:00");
        info.get().findViewById(R.id.time_layout).performClick();
        TakeoutTimeSettingActivity time = opened(info.get(), TakeoutTimeSettingActivity.class).get();
        ViewGroup receive = (ViewGroup) time.findViewById(R.id.receive_time_layout);
        TextView add = (TextView) time.findViewById(R.id.add_receive_time);
        // The seeded shop has two receiving ranges, one row each.
        TestServer.waitUntil(() -> receive.getChildCount() == 2);

        add.performClick();
        // The second click adds nothing: the list holds three rows at most, and the add button
        // turns grey once full.
        add.performClick();
        assertEquals(3, receive.getChildCount());
        assertEquals(Color.parseColor("#BCBCBC"), add.getCurrentTextColor());
        // A long press on a row shows a list dialog; item 0 deletes the row and the add button
        // turns orange again.
        longPress(receive.getChildAt(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.start_time_picker)); // no time dialog over 删除
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(2, receive.getChildCount());
        assertEquals(Color.parseColor("#FF6600"), add.getCurrentTextColor());

        add.performClick();
        // A plain click on the new row opens the time dialog that pick fills.
        receive.getChildAt(2).performClick();
        pick(6, 8);
        assertEquals("06:00", ((TextView) receive.getChildAt(2).findViewById(R.id.takeout_time_set_start)).getText().toString());
        find(time.getWindow().getDecorView(), "保存").performClick();
        TestServer.toast("设置成功！");
        assertTrue(time.isFinishing());
        // Ranges are stored as a JSON array in row order, so 06:00-08:00 comes last although it is
        // earliest; delivery times stay at their seeded 09:00-22:00.
        assertEquals("[{\"START\":\"09:00\",\"END\":\"14:00\"},{\"START\":\"16:00\",\"END\":\"21:00\"},"
                + "{\"START\":\"06:00\",\"END\":\"08:00\"}]", server.getConfigValue("1001", "receivingOrderTimes"));
        assertEquals("[{\"START\":\"09:00\",\"END\":\"22:00\"}]", server.getConfigValue("1001", "deliveryTimes"));
        info.pause().resume();
        // The info screen joins the ranges with spaces in the same order.
        waitText(info.get(), R.id.merchant_time, "09:00-14:00 16:00-21:00 06:00-08:00");
    }

    @Test
    public void aStateScreenLeftBeforeItsAnswerIsNotUpdated() throws Exception {
        server = TestServer.use();
        TestServer.login("takeout");
        ActivityController<TakeoutStateSettingActivity> left;
        synchronized (server) { // the server answers once the screen is gone
            left = Robolectric.buildActivity(TakeoutStateSettingActivity.class).setup();
            left.pause().stop().destroy();
        }
        // A second screen built after the first is gone proves the server does answer, so the left
        // screen staying blank is due to its destruction, not a slow server.
        TakeoutStateSettingActivity again = Robolectric.buildActivity(TakeoutStateSettingActivity.class).setup().get();
        TestServer.waitUntil(() -> again.findViewById(R.id.state_set_zhengchang).isSelected()
                || again.findViewById(R.id.state_set_zhanting).isSelected());
        // The answer must not have selected either state button on the destroyed screen.
        assertFalse(left.get().findViewById(R.id.state_set_zhengchang).isSelected()
                || left.get().findViewById(R.id.state_set_zhanting).isSelected());
    }

    /** The checks of the hours screen, on the shop that has none yet (frozen, so opened directly). */
    @Test
    public void hoursScreenRefusesMissingCrossingOrTooLateRanges() throws Exception {
        // Used only to log in as "takeout2"; the hours screen is built directly because a frozen
        // shop's info screen does not open it.
        shopTab("takeout2");
        TakeoutTimeSettingActivity time = Robolectric.buildActivity(TakeoutTimeSettingActivity.class).setup().get();
        View save = find(time.getWindow().getDecorView(), "保存");
        // Save checks in turn for receiving rows, delivery rows, crossing rows and the late limit,
        // reporting the first failure as a toast.
        save.performClick();
        TestServer.toast("请添加接单时间");
        time.findViewById(R.id.add_receive_time).performClick();
        save.performClick();
        TestServer.toast("请添加配送时间");

        // With a delivery row and two receiving rows added one after the other, the save reports
        // the receiving rows as crossing.
        time.findViewById(R.id.add_delivery_time).performClick();
        time.findViewById(R.id.add_receive_time).performClick();
        save.performClick();
        TestServer.toast("接单时间不可交叉，请重新设置");

        ViewGroup receive = (ViewGroup) time.findViewById(R.id.receive_time_layout);
        receive.getChildAt(1).performClick();
        // 21:00 to 20:00 is refused at the dialog's button; the second pick then sets 20:00 to
        // 21:00 on the latest dialog.
        pick(21, 20);
        TestServer.toast("开始时间必须早于结束时间");
        pick(20, 21);
        save.performClick();
        // The range passes the crossing check but fails the late limit against the delivery range
        // plus the delivery duration.
        TestServer.toast("最晚接单时间加配送时长必须小于最晚配送时间");
        // None of the refused saves stored anything for shop 1002.
        assertNull(server.getConfigValue("1002", "receivingOrderTimes"));
    }

    @Test
    public void noticeIsCountedCheckedAndSaved() throws Exception {
        Activity main = shopTab("takeout");
        find(main.getWindow().getDecorView(), "店铺公告").performClick();
        EditNoticeActivity edit = opened(main, EditNoticeActivity.class).get();
        EditText notice = (EditText) edit.findViewById(R.id.merchant_notice);
        String old = server.getConfigValue("1001", "merchantNotice");
        waitText(edit, R.id.merchant_notice, old);
        // The counter shows the characters left out of 300; a notice of 12 characters would give
        // 288/300.
        assertEquals((300 - old.length()) + "/300", text(edit, R.id.length));

        // A notice of spaces only counts as empty and is refused.
        notice.setText("  ");
        edit.findViewById(R.id.save_text).performClick();
        TestServer.toast("请输入公告内容");
        notice.setText("今日新品：酸菜鱼");
        // "今日新品：酸菜鱼" has 8 characters, so 300 - 8 = 292 remain.
        assertEquals("292/300", text(edit, R.id.length));
        edit.findViewById(R.id.save_text).performClick();
        TestServer.toast("更新成功！");
        assertTrue(edit.isFinishing());
        assertEquals("今日新品：酸菜鱼", server.getConfigValue("1001", "merchantNotice"));
    }
}
