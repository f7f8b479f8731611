/*
 * Drives the takeout order screens end to end under Robolectric against a local test server. Each
 * test logs in, builds the main activity, taps tabs, rows, dialogs and buttons, then checks both
 * what the screens show and what the server recorded for the order, its status and last history
 * entry. Helpers wrap the repeated steps: tab and ordersOf pick a list, loaded waits for its
 * request, orders reads the adapter's list by reflection, and row, button and confirm find and
 * press views. Robolectric does not launch screens started from another one, so open builds each
 * from the intent the caller recorded.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList.OrderListItemEntity;
import com.brarevia.op.merchant.ui.takeout.NewOrderFragment;
import com.brarevia.op.merchant.ui.takeout.OrderManageFragment;
import com.brarevia.op.merchant.ui.takeout.OrderSearchActivity;
import com.brarevia.op.merchant.ui.takeout.RejectTakeoutOrderActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutOrderDetailActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment;
import com.brarevia.op.merchant.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import push.PushService;
import server.MerchantServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Takeout order jobs (J23-J30, J34) through TakeoutMainActivity and the screens it opens, logged in
 * as the seeded takeout user. Each test changes only seed orders that no other test touches
 * (T20101-T20103, T09101-T09115, added for these jobs); the others are only read.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Shared Robolectric application, used for system services, stored preferences and string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Handle from TestServer.use. Tests query it for an order's status and history to check what a
     * tap actually changed on the server side.
     */
    private MerchantServer server;
    /**
     * Controller for the main screen. setUp has already run it through setup, so tests can call
     * pause and resume on it directly.
     */
    private ActivityController<TakeoutMainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The server is taken and the login stored before the activity is built, so the main
        // screen starts with the takeout user already logged in.
        server = TestServer.use();
        TestServer.login("takeout");
        main = Robolectric.buildActivity(TakeoutMainActivity.class).setup();
        // Robolectric keeps no task list: the screens opened from the main one run in its task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Reports two activities in the running task: the main screen plus whatever it opens.
        task.numActivities = 2;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first attached fragment of the given type. If there is none, the test fails
        // with the type's simple name as the message instead of getting null.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the tab and returns the list of the order fragment it shows, once loaded. */
    private RecyclerView tab(int index, Class<? extends Fragment> type) throws Exception {
        ((ViewGroup) main.get().findViewById(R.id.takeout_tabs)).getChildAt(index).performClick();
        // Idling runs the click's fragment transaction and view creation before the list is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // A null type is for tabs without an order list, such as the settings tab in the vibrate
        // test; the caller then finds that tab's views itself.
        if (type == null) {
            return null;
        }
        // The list is looked up inside the chosen fragment's view, because each order fragment has
        // its own view with this id.
        RecyclerView list = (RecyclerView) fragment(type).getView().findViewById(R.id.recyclerView);
        loaded(list);
        return list;
    }

    private void tap(int id) {
        main.get().findViewById(id).performClick();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list's request has come back (its spinner stops). */
    private static void loaded(final RecyclerView list) throws Exception {
        // Idling first lets the posted request start. The wait then polls until the
        // SwipeRefreshLayout holding the list stops refreshing, so the list must be that layout's
        // direct child.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitUntil(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
    }

    @SuppressWarnings("unchecked")
    private static List<OrderListItemEntity> orders(RecyclerView list) throws Exception {
        // Reads the adapter's private orderList field by reflection. Checks then see all loaded
        // data, including rows not laid out. Renaming that field breaks every helper built on this
        // one.
        Field f = list.getAdapter().getClass().getDeclaredField("orderList");
        f.setAccessible(true);
        List<OrderListItemEntity> orders = (List<OrderListItemEntity>) f.get(list.getAdapter());
        // A null list before the first load reads as empty, so size and contains checks never
        // throw.
        return orders == null ? Collections.<OrderListItemEntity>emptyList() : orders;
    }

    private static List<String> ids(RecyclerView list) throws Exception {
        List<String> ids = new ArrayList<>();
        for (OrderListItemEntity o : orders(list)) {
            ids.add(o.getOrderId());
        }
        return ids;
    }

    /** The order's row, scrolled into view. */
    private static View row(RecyclerView list, String orderId) throws Exception {
        // Looks up the adapter position by order id. A missing order fails with the ids that are
        // loaded.
        int p = ids(list).indexOf(orderId);
        assertTrue(orderId + " not in " + ids(list), p >= 0);
        // Scrolling and then idling lays the row out; without this,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    /** The view that carries the click for the label: the text itself or its clickable parent. */
    private static View button(View root, String label) {
        // Takes the first TextView whose text equals the label. If that view has no click
        // listener, its parent is returned instead, so a label inside a clickable container still
        // clicks. Returns null if no text matches.
        View found = TestServer.find(root, v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
        return found == null || found.hasOnClickListeners() ? found : (View) found.getParent();
    }

    private static void confirm() {
        // Presses the positive button of the newest alert dialog, so call it right after the
        // action that showed the dialog. Idling then runs what the button posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String last(String orderId) {
        // The last entry is the newest action. Entries read as status code, space, note; for
        // example, accepting adds '3 app接单'. Throws if the history is empty.
        List<String> history = server.getOrderHistory(orderId);
        return history.get(history.size() - 1);
    }

    /** Starts the activity that the screen asked for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Checks the intent's target class before building, so a wrong screen fails here rather
        // than later with a ClassCastException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private TakeoutOrderDetailActivity detail(RecyclerView list, String orderId) throws Exception {
        ((ViewGroup) row(list, orderId)).getChildAt(0).performClick();
        // The row's first child carries the click. The intent it recorded is taken from the main
        // activity and built by hand with open.
        final TakeoutOrderDetailActivity detail = open(TakeoutOrderDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity());
        // Returns only once the detail title is shown.
        TestServer.waitUntil(() -> detail.findViewById(R.id.title_text).isShown());
        return detail;
    }

    /** The 订单管理 tab on the day picked with its date picker (days from today), on the status tab. */
    private RecyclerView ordersOf(int days, int statusTab) throws Exception {
        // Days count from today, so -3 picks three days ago. Picking the date and then the status
        // tab reloads this same list, and loaded waits for that request.
        RecyclerView list = tab(1, OrderManageFragment.class);
        tap(R.id.calendar_view);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // The latest dialog is taken to be the date picker that the calendar click just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(statusTab);
        loaded(list);
        return list;
    }

    /** Scrolls to the end of the first page, which loads the next. */
    private static void more(final RecyclerView list) throws Exception {
        // Scrolls far past the end. The wait ends only when the list holds more than ten orders,
        // that is, the first page of ten plus at least one more.
        list.scrollBy(0, 100000);
        TestServer.waitUntil(() -> orders(list).size() > 10);
    }

    /** What a pull does once the spinner is out (Robolectric runs no view animation to get there). */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout calls its listener only after its spinner animation. Calling the
        // private mListener's onRefresh directly triggers the same reload.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Scrolls to the end while the server is out of reach, then again. */
    private void moreAfterAFailure(RecyclerView list) throws Exception {
        // Toasts are cleared first, so the failure toast checked below can only come from this
        // scroll.
        ShadowToast.reset();
        // Points the app at a closed address so the page request fails, then points it back at the
        // server.
        TestServer.reach(TestServer.closedUrl());
        list.scrollBy(0, 100000);
        TestServer.toast("获取列表失败");
        TestServer.reach(server.getUrl());
        // A small scroll back lets the next far scroll reach the end again, so the failed page is
        // requested once more.
        list.scrollBy(0, -10);
        more(list);
    }

    private void push(String orderId, long pushTime) {
        // Hands PushService a JSON message with push type 1, the order id and the push time, as
        // the push channel would. deliver must accept it.
        assertTrue(PushService.deliver(app, "{\"pushType\":1,\"orderId\":\"" + orderId + "\",\"pushTime\":" + pushTime + "}"));
    }

    // ------------------------------------------------------------------ J23, J34

    @Test
    public void newOrdersPageOnScrollAndReloadOnPullResumeAndPush() throws Exception {
        // The new-orders tab's first page holds ten orders.
        final RecyclerView list = tab(0, NewOrderFragment.class);
        assertEquals(10, orders(list).size());
        more(list);
        int total = orders(list).size();
        assertTrue(total > 10);
        // Every loaded order must be in status 2, and their amounts are summed to rebuild the
        // header. For example, with 12 orders summing 345.6, the header reads '新订单 12 单，合计
        // ￥345.60'.
        double sum = 0;
        for (OrderListItemEntity o : orders(list)) {
            assertEquals(2, o.getOrderStatus());
            sum += o.getActualPriceTotal();
        }
        String header = text(fragment(NewOrderFragment.class).getView(), R.id.new_order_general_info);
        assertEquals(String.format("新订单 %d 单，合计 ￥%.2f", total, sum), header);
        // The first tab's badge must show the same total as the header.
        View badge = ((ViewGroup) main.get().findViewById(R.id.takeout_tabs)).getChildAt(0);
        assertEquals(String.valueOf(total), text(badge, R.id.de_num));

        // A pull reloads from the first page, dropping the pages added by scrolling, back to ten.
        pull((SwipeRefreshLayout) list.getParent());
        loaded(list);
        assertEquals(10, orders(list).size());

        more(list);
        // Pausing and resuming the main screen also reloads from the first page.
        main.pause().resume();
        loaded(list);
        assertEquals(10, orders(list).size());

        final List<MediaPlayer> players = new ArrayList<>();
        // Media reports a duration so the new-order sound can play. The create listener records
        // every player made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        more(list);
        assertEquals(total, orders(list).size());
        // A push for a new order reloads the list to its first page, creates and plays exactly one
        // sound, and with the vibrate setting off sets no vibration pattern.
        push("T09101", 1);
        TestServer.waitUntil(() -> orders(list).size() == 10);
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertNull(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void aPageThatFailedLoadsOnTheNextScroll() throws Exception {
        // The same fail-then-retry runs on the new-orders list and on the completed list from four
        // days back.
        moreAfterAFailure(tab(0, NewOrderFragment.class));
        moreAfterAFailure(ordersOf(-4, R.id.wancheng_view));
    }

    @Test
    public void vibrateOnNewOrderFollowsTheSettingToggle() throws Exception {
        // Index 3 is the settings tab, which has no order list to wait on.
        tab(3, null);
        View toggle = fragment(TakeoutSettingFragment.class).getView().findViewById(R.id.takeout_vibrate_tip);
        // Each click flips the stored vibrate preference. The second click below turns it off
        // again, as the final assert checks.
        toggle.performClick();
        assertTrue(LoginUtil.getTakeoutVibrate(app));
        push("T09101", 1);
        Vibrator vibrator = (Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE);
        TestServer.waitUntil(() -> shadowOf(vibrator).getPattern() != null);
        // With the setting on, a push vibrates with exactly this pattern.
        assertArrayEquals(new long[]{500, 200, 500, 200}, shadowOf(vibrator).getPattern());
        toggle.performClick();
        assertFalse(LoginUtil.getTakeoutVibrate(app));
    }

    @Test
    public void eachOrderNotificationOpensItsOwnOrder() throws Exception {
        push("T20002", 1);
        push("T09101", 2);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        // Sending each notification's content intent must start a screen carrying that
        // notification's own order id.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications()) {
            n.contentIntent.send();
            opened.add(shadowOf(app).getNextStartedActivity().getStringExtra("orderId"));
        }
        // The ids are sorted because the order of the notifications is not checked, only that both
        // orders are reached.
        Collections.sort(opened);
        assertEquals(Arrays.asList("T09101", "T20002"), opened);
    }

    // ------------------------------------------------------------------ J24-J27

    @Test
    public void acceptFromTheListRow() throws Exception {
        RecyclerView list = tab(0, NewOrderFragment.class);
        // Accepting from the row asks for confirmation, then sets status 3 with the history note
        // '3 app接单'.
        row(list, "T09115").findViewById(R.id.takeout_order_item_accept).performClick();
        confirm();
        TestServer.toast("接单成功");
        assertEquals(3, server.getOrderStatus("T09115"));
        assertEquals("3 app接单", last("T09115"));
        loaded(list);
        // After its reload, the new-orders list no longer holds the accepted order.
        assertFalse(ids(list).contains("T09115"));

        // The order now shows on the confirmed tab of the day three days back.
        assertTrue(ids(ordersOf(-3, R.id.queren_view)).contains("T09115"));
    }

    @Test
    public void acceptFromTheDetailScreen() throws Exception {
        TakeoutOrderDetailActivity detail = detail(tab(0, NewOrderFragment.class), "T09114");
        // The main screen is paused, as when the detail screen covers it, and resumed after the
        // detail closes so its lists reload.
        main.pause();
        // The detail screen's views are searched from its root view, since button finds them by
        // label text.
        View root = detail.findViewById(R.id.title_text).getRootView();
        assertEquals("#15 待接单", text(root, R.id.title_text));
        // An order waiting for acceptance shows reject and accept, while deliver and complete stay
        // hidden.
        assertEquals(View.VISIBLE, button(root, "拒单").getVisibility());
        assertEquals(View.GONE, button(root, "配送").getVisibility());
        assertEquals(View.GONE, button(root, "完成").getVisibility());
        button(root, "接单").performClick();
        confirm();
        TestServer.toast("接单成功");
        assertEquals(3, server.getOrderStatus("T09114"));
        confirm(); // the printer is not connected: the screen says so, then goes back
        assertTrue(detail.isFinishing());

        main.resume();
        assertFalse(ids(tab(0, NewOrderFragment.class)).contains("T09114"));
        assertTrue(ids(ordersOf(-3, R.id.queren_view)).contains("T09114"));
    }

    @Test
    public void acceptingAnOrderAnotherScreenAcceptedIsRefused() throws Exception {
        RecyclerView list = tab(0, NewOrderFragment.class);
        // Two detail screens are opened on the same order, so the second one still shows accept
        // after the first has used it.
        TakeoutOrderDetailActivity first = detail(list, "T09113");
        TakeoutOrderDetailActivity second = detail(list, "T09113");
        button(first.findViewById(R.id.title_text).getRootView(), "接单").performClick();
        confirm();
        TestServer.toast("接单成功");
        button(second.findViewById(R.id.title_text).getRootView(), "接单").performClick();
        confirm();
        // The server refuses the second accept with the current-status message. That screen stays
        // open, and the history holds the accept entry only once.
        TestServer.toast("操作失败,订单当前状态为已接单，不能改为已接单");
        assertFalse(second.isFinishing());
        assertEquals(1, Collections.frequency(server.getOrderHistory("T09113"), "3 app接单"));
    }

    @Test
    public void rejectWithAPresetReason() throws Exception {
        RecyclerView list = tab(0, NewOrderFragment.class);
        row(list, "T09112").findViewById(R.id.takeout_order_item_reject).performClick();
        // Reject starts the reason screen for a result, and the request code must be 1001.
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        main.pause();
        RejectTakeoutOrderActivity reject = open(RejectTakeoutOrderActivity.class, started.intent);
        View root = reject.findViewById(R.id.input_reason).getRootView();
        // Waits until the confirm button's tag holds the order id before pressing it.
        TestServer.waitUntil(() -> "T09112".equals(button(root, "确认取消订单").getTag()));
        button(root, "确认取消订单").performClick();
        // Confirming with an empty reason is refused with a toast. Picking the second preset
        // reason fills the field.
        TestServer.toast("请输入取消原因");
        reject.findViewById(R.id.reject_reason_2).performClick();
        assertEquals("超出配送范围", text(root, R.id.input_reason));
        button(root, "确认取消订单").performClick();
        TestServer.toast("已拒绝");
        assertTrue(reject.isFinishing());
        // The reason screen finishes with RESULT_OK, and the history ends with status 4 followed
        // by the chosen reason.
        assertEquals(Activity.RESULT_OK, shadowOf(reject).getResultCode());
        assertEquals("4 超出配送范围", last("T09112"));

        main.resume();
        assertFalse(ids(tab(0, NewOrderFragment.class)).contains("T09112"));
        // The canceled tab for three days back shows the reason on the order's row.
        assertEquals("超出配送范围", text(row(ordersOf(-3, R.id.quxiao_view), "T09112"),
                R.id.takeout_order_reject_reason));
    }

    @Test
    public void deliverDirectlyOrWithTheCouriersPhone() throws Exception {
        RecyclerView list = tab(1, OrderManageFragment.class);
        row(list, "T20101").findViewById(R.id.takeout_order_item_peisong).performClick();
        // Direct delivery records status 5 with an empty note, hence the history entry '5 ' with
        // its trailing space.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.zhijiepeisong).performClick();
        TestServer.toast("已派送");
        assertEquals("5 ", last("T20101"));
        loaded(list);
        assertFalse(ids(list).contains("T20101"));

        row(list, "T20102").findViewById(R.id.takeout_order_item_peisong).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.input_peisong_phone).performClick();
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.input_phone)).setText("23800001234");
        phone.findViewById(R.id.dialog_ok).performClick();
        TestServer.toast("请输入正确的手机号码");
        assertEquals(3, server.getOrderStatus("T20102"));
        ((EditText) phone.findViewById(R.id.input_phone)).setText("13800001234");
        phone.findViewById(R.id.dialog_ok).performClick();
        TestServer.toast("已派送");
        assertEquals("5 13800001234", last("T20102"));

        // Both delivered orders then appear under the delivering tab.
        tap(R.id.peisong_view);
        loaded(list);
        assertTrue(ids(list).containsAll(Arrays.asList("T20101", "T20102")));
    }

    @Test
    public void completeADeliveringOrder() throws Exception {
        RecyclerView list = tab(1, OrderManageFragment.class);
        tap(R.id.peisong_view);
        loaded(list);
        // Completing from the delivering tab records '6 app操作' and moves the order from that tab
        // to the completed tab.
        row(list, "T20103").findViewById(R.id.takeout_order_item_wancheng).performClick();
        TestServer.toast("已完成");
        assertEquals("6 app操作", last("T20103"));
        loaded(list);
        assertFalse(ids(list).contains("T20103"));
        tap(R.id.wancheng_view);
        loaded(list);
        assertTrue(ids(list).contains("T20103"));
    }

    // ------------------------------------------------------------------ J28

    @Test
    public void orderDetailShowsFoodsDistanceTimesAndTimeline() throws Exception {
        // Waits until the takeout config from login is stored before any detail screen is opened.
        TestServer.waitUntil(() -> LoginUtil.getMerchantTakeoutConfigInfo(app) != null);
        RecyclerView list = tab(1, OrderManageFragment.class);
        tap(R.id.wancheng_view);
        loaded(list);
        View root = detail(list, "T20006").findViewById(R.id.title_text).getRootView();
        assertEquals("#2 已完成", text(root, R.id.title_text));
        // The seeded order shows two food rows, three items and one box.
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.takeout_order_detail_food_layout)).getChildCount());
        assertEquals("3", text(root, R.id.food_total_num));
        assertEquals("1", text(root, R.id.box_total_num));
        // The distance text is metres with a ' m' suffix, and only a range is checked. For
        // example, '873 m' parses to 873, which passes.
        int metres = Integer.parseInt(text(root, R.id.distance).replace(" m", ""));
        assertTrue(metres + " m", metres > 500 && metres < 1500);
        assertTrue(text(root, R.id.accept_time).endsWith(" 09:12:00"));
        ViewGroup timeline = (ViewGroup) root.findViewById(R.id.order_status_layout);
        // A completed order shows five timeline rows and none of the four action buttons.
        assertEquals(5, timeline.getChildCount());
        for (String label : new String[]{"拒单", "接单", "配送", "完成"}) {
            assertEquals(label, View.GONE, button(root, label).getVisibility());
        }
    }

    @Test
    public void detailWithoutAnOrderOrWithAnUnknownOneCloses() throws Exception {
        // With no orderId extra, and again with an id the server does not know, the detail screen
        // toasts and finishes.
        Activity none = open(TakeoutOrderDetailActivity.class, new Intent(app, TakeoutOrderDetailActivity.class));
        TestServer.toast("获取数据失败");
        assertTrue(none.isFinishing());
        final Activity unknown = open(TakeoutOrderDetailActivity.class,
                new Intent(app, TakeoutOrderDetailActivity.class).putExtra("orderId", "T99999"));
        TestServer.toast("订单不存在");
        assertTrue(unknown.isFinishing());
    }

    // ------------------------------------------------------------------ J29, J30

    @Test
    public void ordersByDayAndStatusWithTheDayCounts() throws Exception {
        tab(1, OrderManageFragment.class);
        View view = fragment(OrderManageFragment.class).getView();
        // Before any date is picked, the day summary names today.
        assertTrue(text(view, R.id.takeout_day_order_info).startsWith("下单时间 今日 共 "));
        RecyclerView list = ordersOf(-1, R.id.queren_view);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The three arrays line up by index: each status tab, its count label and the order status
        // its list must hold.
        int[] tabs = {R.id.queren_view, R.id.peisong_view, R.id.wancheng_view, R.id.quxiao_view};
        int[] counts = {R.id.queren_num, R.id.peisong_num, R.id.wancheng_num, R.id.quxiao_num};
        int[] statuses = {3, 5, 6, 4};
        assertEquals(String.valueOf(yesterday.get(Calendar.DAY_OF_MONTH)), text(view, R.id.date_of_month));
        // Calendar months are zero-based, hence the +1. For example, month index 2, day 7 gives
        // '3月7日'.
        String day = (yesterday.get(Calendar.MONTH) + 1) + "月" + yesterday.get(Calendar.DAY_OF_MONTH) + "日";
        assertTrue(text(view, R.id.takeout_day_order_info).startsWith("下单时间 " + day + " 共 "));
        // %tF formats yesterday as year-month-day, which every order time on that day must start
        // with.
        String date = String.format("%tF", yesterday);
        int all = 0;
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            loaded(list);
            final int count = counts[i];
            // The count label may update after the list does, so it is polled until it equals the
            // loaded size.
            TestServer.waitUntil(() -> text(view, count).equals(String.valueOf(orders(list).size())));
            for (OrderListItemEntity o : orders(list)) {
                assertEquals(statuses[i], o.getOrderStatus());
                assertTrue(o.getOrderTime().startsWith(date));
            }
            all += orders(list).size();
        }
        // Across the four tabs, yesterday must hold at least four orders.
        assertTrue(all >= 4);
    }

    @Test
    public void searchOrdersByKeyword() throws Exception {
        tab(1, OrderManageFragment.class);
        tap(R.id.search_view);
        final OrderSearchActivity search = open(OrderSearchActivity.class, shadowOf(main.get()).getNextStartedActivity());
        final EditText input = (EditText) search.findViewById(R.id.search_input);
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        // A search with an empty field only toasts and starts no request, so the spinner stays
        // off.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.toast("请输入关键字");
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        input.setText("T20006");
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, the search is refused the same way. The saved network info is
        // put back afterwards.
        shadowOf(net).setActiveNetworkInfo(null);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.toast(app.getString(R.string.network_unavailable));
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        shadowOf(net).setActiveNetworkInfo(online);

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(list);
        // An exact id finds just that order, and the empty view stays hidden.
        assertEquals(Collections.singletonList("T20006"), ids(list));
        assertEquals(View.GONE, search.findViewById(R.id.empty_view).getVisibility());

        input.setText("无此订单");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(list);
        assertEquals(0, orders(list).size());
        // A keyword with no match empties the list and shows the empty view with its message.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals("没有搜索到相关订单", text(search.getWindow().getDecorView(), R.id.empty_view));

        // a new keyword while the last search is still on its way: only the new one's orders
        input.setText("T091");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("T20006");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitUntil(() -> ids(list).contains("T20006"));
        // After the second search's result arrives, the test waits longer and idles, so a late
        // answer to the first search would have replaced the list; it must still hold only T20006.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("T20006"), ids(list));
    }
}
