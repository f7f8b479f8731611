/*
 * Drives the merchant app's home screen and the screens that its menu, header buttons and pushed
 * messages open, under Robolectric. Each test checks both what each screen shows and what the
 * MerchantServer from TestServer receives. Every test logs in as one of the seeded users (waiter,
 * store, hq), and most then build HomeActivity through home(). Robolectric records a started
 * activity without building it, so tests follow started intents with next() and then build them
 * with open(). waitFor polls a condition while moving the main looper's clock, so server answers
 * and delayed posts can land. Web screens are checked through the last URL that their WebView
 * loaded.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.bean.bean.PushMsg;
import com.brarevia.op.merchant.bean.request.SaveScanCouponRequest;
import com.brarevia.op.merchant.bean.response.GetSupportScanCouponResponse;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.ui.SplashActivity;
import com.brarevia.op.merchant.ui.base.SimpleWebViewActivity;
import com.brarevia.op.merchant.ui.base.WebViewIntentBuilder;
import com.brarevia.op.merchant.ui.couponauth.SaveScanCouponActivity;
import com.brarevia.op.merchant.ui.prize.PrizeActivity;
import com.brarevia.op.merchant.ui.home.HomeActivity;
import com.brarevia.op.merchant.ui.home.HomeGridAdapter;
import com.brarevia.op.merchant.ui.widget.WebViewProgressBar;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.PushMsgController;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import push.PushService;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home jobs through HomeActivity and the screens it opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The Robolectric application, used for system services and for intents built outside any
     * activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set before each test. URL assertions build on getUrl(), and count() reads getRequests().
     */
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.use();
    }

    private void login(String name) throws Exception {
        // Every test logs in before it builds a screen. A later login in the same test only
        // affects screens built after it, as the three-user test shows.
        TestServer.login(name);
    }

    /** TestServer.waitUntil, with the main looper's clock moving on too (delayed posts, animations). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        TestServer.waitUntil(() -> {
            // Advancing the clock 50 ms before every check lets posts delayed on the main looper
            // run between checks. Without it, a condition that waits on such a post would stay
            // false while the looper stands still.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static String text(Activity a, int id) {
        // Casts without checking, so an id that is not a TextView fails with a ClassCastException
        // rather than an assertion.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) throws Exception {
        // showedToast matches any toast shown since the last ShadowToast.reset(), not only the
        // latest one. A toast already seen earlier in the test therefore satisfies it at once.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, because its class name picks the activity
        // class. setup() runs the activity through create, start and resume, so its views and
        // first loads exist.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
                intent).setup().get();
    }

    private Activity home() {
        // Builds a fresh screen on each call, so its first loads run for whoever is logged in at
        // that moment.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent next(Activity from) throws Exception {
        // peek waits without consuming. The get below removes the recorded start, so a second call
        // waits for a further start instead of returning the same intent.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static RecyclerView grid(Activity home) {
        return (RecyclerView) home.findViewById(R.id.recyclerView);
    }

    private static List<String> menu(Activity home) {
        // Titles are read in adapter order, which is the order the grid shows and the one a drag
        // changes.
        HomeGridAdapter adapter = (HomeGridAdapter) grid(home).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private static void tap(Activity home, String title) {
        // An absent title gives index -1, and a holder that is not laid out gives null. Either
        // case ends in a NullPointerException rather than a tap.
        grid(home).findViewHolderForAdapterPosition(menu(home).indexOf(title)).itemView.performClick();
    }

    /** Taps the Home menu item with that title and opens the screen it starts. */
    private static Activity tapMenu(Activity home, String title) throws Exception {
        tap(home, title);
        return open(next(home));
    }

    private static WebView webView(Activity web) {
        // The page's WebView sits inside the pull-to-refresh wrapper, so it is reached through
        // getRefreshableView.
        return ((PullToRefreshWebView) web.findViewById(R.id.ptrWebView)).getRefreshableView();
    }

    private static String url(Activity web) {
        // Returns the last URL passed to the WebView, so a reload after a tab pick or a returned
        // result replaces the earlier one.
        return shadowOf(webView(web)).getLastLoadedUrl();
    }

    /**
     * index counts the children of the title's right-button row from 0. On the tips screen, 0
     * opens the rank page and 1 the statistics page.
     */
    private static void tapRightButton(Activity web, int index) {
        ((ViewGroup) web.findViewById(R.id.rightButtonLayout)).getChildAt(index).performClick();
    }

    // ---------------------------------------------------------------- J5, J6

    @Test
    public void homeShowsTodaysCountAndRanksForStoreAndHeadquarters() throws Exception {
        // A waiter sees 3 orders today and rank 1. A store manager sees 5 orders and rank 2, plus
        // a store rank.
        login("waiter");
        Activity waiter = home();
        waitFor(() -> shows(waiter, R.id.todayOrderCountNoHq, "3") && shows(waiter, R.id.allRankCountNoHq, "1"));
        // getCompoundDrawables()[1] is the top drawable. The rank-1 waiter gets one, while the
        // rank-2 store below gets none.
        assertNotNull(((TextView) waiter.findViewById(R.id.allRankCountNoHq)).getCompoundDrawables()[1]);

        login("store");
        Activity store = home();
        waitFor(() -> shows(store, R.id.todayOrderCountNoHq, "5") && shows(store, R.id.allRankCountNoHq, "2")
                && shows(store, R.id.storeRankCountNoHq, "2"));
        assertNull(((TextView) store.findViewById(R.id.allRankCountNoHq)).getCompoundDrawables()[1]);

        // Headquarters fills its own set of views with the Hq suffix, including the best seller
        // and best store names.
        login("hq");
        Activity hq = home();
        waitFor(() -> shows(hq, R.id.todayOrderCountHq, "6") && shows(hq, R.id.bestSalerNameHq, "张伟"));
        assertEquals("鲜味餐饮西湖店", text(hq, R.id.bestStoreNameHq));
    }

    private static boolean shows(Activity a, int id, String text) {
        return text.equals(text(a, id));
    }

    @Test
    public void headquartersReportLoadsOnResumeAndOnPull() throws Exception {
        login("hq");
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity hq = controller.get();
        // The report arrives asynchronously, so the first check only waits for any text before the
        // exact amounts are compared.
        waitFor(() -> !text(hq, R.id.shouldReceiveAmount).isEmpty());
        assertEquals("347.50", text(hq, R.id.shouldReceiveAmount));
        assertEquals("324.50", text(hq, R.id.actualTradeAmount));
        assertEquals("23.00", text(hq, R.id.discountedAmount));
        assertEquals("微信累计交易总额：4元", text(hq, R.id.wxAmount));

        // Counting from the current number keeps the check independent of the loads the screen
        // made when built. One resume adds one request and one pull adds another, so a start of 1
        // gives 2 and then 3.
        int before = count("/Report/PaymentOnline/getHomeInfo.action");
        controller.pause().resume();
        waitFor(() -> count("/Report/PaymentOnline/getHomeInfo.action") == before + 1);
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) hq.findViewById(R.id.ptrScrollView);
        pull(pull, true);
        // The pull also has to leave its refreshing state, which happens only once the answer has
        // been handled.
        waitFor(() -> count("/Report/PaymentOnline/getHomeInfo.action") == before + 2 && !pull.isRefreshing());
    }

    /** A finger's pull on a pull-to-refresh view: down from its top, or up from its bottom. */
    private static void pull(View view, boolean down) {
        // Both gestures share one down time t. Move events are spaced 10 ms apart, and the up
        // event comes at t+200.
        long t = SystemClock.uptimeMillis();
        // A downward pull starts 10 px below the top and moves 60 px per step, so ten steps reach
        // y=610. An upward pull starts 10 px above the bottom and moves the other way.
        float x = view.getWidth() / 2f, y = down ? 10 : view.getHeight() - 10, step = down ? 60 : -60;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
    }

    @Test
    public void homeTellsWhenTheServerCannotBeReached() throws Exception {
        // A URL where nothing answers, so every call made while it is reached fails.
        String closed = TestServer.closedUrl();
        login("store");
        TestServer.reach(closed);
        // The prizes item first loads its activity list. The failure shows a toast, and the
        // loading dialog is dismissed rather than left up.
        tap(home(), "活动奖品");
        waitToast("获取活动列表失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The real URL is restored for the hq login, which itself must reach the server. It is
        // closed again before the home screen loads.
        TestServer.reach(server.getUrl());
        login("hq");
        TestServer.reach(closed);
        Activity hq = home();
        // All three home loads for headquarters fail, each with its own toast.
        waitFor(() -> ShadowToast.showedToast("获取今日交易数失败") && ShadowToast.showedToast("获取排行失败")
                && ShadowToast.showedToast("获取报表失败"));
        PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) hq.findViewById(R.id.ptrScrollView);
        pull(ptr, true);
        // The pull starts refreshing at once. With the server unreachable, it still stops once the
        // failure comes back.
        assertTrue(ptr.isRefreshing());
        waitFor(() -> !ptr.isRefreshing());
    }

    private int count(String path) {
        int n = 0;
        for (String r : server.getRequests()) {
            // Requests are recorded as the path followed by a space. Matching on the path plus a
            // space keeps "/x.action" from also counting "/x.actionY".
            n += r.startsWith(path + " ") ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- J7

    @Test
    public void draggedMenuOrderIsKeptPerUserAlsoForAWaiter() throws Exception {
        // A waiter's grid has no report item. Two drags then give the order asserted below. A
        // second home screen for the same login shows that order again, so the order is kept
        // rather than rebuilt from defaults.
        login("waiter");
        Activity waiter = home();
        assertFalse(menu(waiter).contains("报表统计"));
        drag(waiter, 7, 6);
        drag(waiter, 0, 3);
        List<String> dragged = menu(waiter);
        assertEquals(Arrays.asList("扫一扫", "积分兑换", "活动奖品", "支付订单", "我的打赏", "排行榜", "送券记录", "消息中心"), dragged);
        assertEquals(dragged, menu(home()));

        // The store manager's own order is untouched by the waiter's drags and still holds the
        // report item.
        login("store");
        assertEquals("支付订单", menu(home()).get(0));
        assertTrue(menu(home()).contains("报表统计"));
    }

    /** Moves a menu item as ItemTouchHelper reports a drag over the grid. */
    private static void drag(Activity home, int from, int to) throws Exception {
        RecyclerView grid = grid(home);
        // The ItemTouchHelper is taken from the grid's item decorations at index 1, so the helper
        // must be the second decoration added. Its callback's onMove is then called directly
        // instead of simulating a finger.
        Object helper = field(RecyclerView.class, "mItemDecorations", grid, 1);
        ((ItemTouchHelper.Callback) field(ItemTouchHelper.class, "mCallback", helper, -1)).onMove(grid, grid.findViewHolderForAdapterPosition(from),
                grid.findViewHolderForAdapterPosition(to));
        // Idling runs whatever onMove posted to the main looper, such as the adapter's update,
        // before the order is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Class<?> owner, String name, Object of, int index) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        // A negative index returns the field's value itself. Any other index reads that element of
        // a List-typed field.
        return index < 0 ? f.get(of) : ((List<?>) f.get(of)).get(index);
    }

    // ---------------------------------------------------------------- J8, J13: web pages with search

    @Test
    public void paymentOrdersOpenWithTheSessionAndSearchByTypedText() throws Exception {
        login("store");
        Activity orders = tapMenu(home(), "支付订单");
        // The page opens with the store login's merchant and employee in its query. Searching
        // later appends to exactly this URL.
        String base = server.getUrl() + "webapp/merchantapp/payment_orders.html?merchantId=1001&employeeNo=0102&employeeId=502";
        assertEquals(base, url(orders));
        // Only the part of SESSION_ID before its first ';' is looked for among the WebView's
        // cookies for the server URL. This shows the page shares the app's session.
        String session = ApiServiceManager.SESSION_ID.substring(0, ApiServiceManager.SESSION_ID.indexOf(';'));
        assertTrue(CookieManager.getInstance().getCookie(server.getUrl()).contains(session));

        tapRightButton(orders, 0);
        // The first right button opens the search page as a separate activity.
        Activity search = open(next(orders));
        ((TextView) search.findViewById(R.id.title_bar_edit)).setText("13912345678");
        search.findViewById(R.id.title_bar_search).performClick();
        // The typed text is appended as searchText to the page's own URL.
        assertEquals(base + "&searchText=13912345678", url(search));
    }

    /** Types the text and presses the search page's button. */
    private static void search(Activity search, String text) {
        ((TextView) search.findViewById(R.id.title_bar_edit)).setText(text);
        search.findViewById(R.id.title_bar_search).performClick();
    }

    /** Picks the tab at that place from the title's list. */
    private static void pickTab(Activity web, int position) {
        // Tapping the title opens a popup whose list holds the tabs. The application's latest
        // popup window is taken to be that popup.
        web.findViewById(R.id.type).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView);
        // The position is also passed as the row id, and no row view is given.
        list.performItemClick(null, position, position);
    }

    @Test
    public void pointExchangeAndPrizesPerActivityWithTheirSearch() throws Exception {
        login("store");
        Activity home = home();
        Activity points = tapMenu(home, "积分兑换");
        // The points page, the prizes page and their searches all carry this user query.
        String user = "?merchantId=1001&userName=李强";
        assertEquals(server.getUrl() + "webapp/merchantapp/point_exchange.html" + user, url(points));
        tapRightButton(points, 0);
        Activity search = open(next(points));
        search(search, "8888");
        assertEquals(server.getUrl() + "webapp/merchantapp/point_exchange.html" + user + "&searchText=8888", url(search));

        Activity prizes = tapMenu(home, "活动奖品");
        // With no tab picked, the prizes page loads activityId=-1, and the title shows the first
        // entry.
        assertEquals(server.getUrl() + "webapp/merchantapp/prize.html" + user + "&activityId=-1", url(prizes));
        assertEquals("全部活动", text(prizes, R.id.type));
        pickTab(prizes, 2);
        assertEquals("会员日大转盘", text(prizes, R.id.type));
        // Picking the third tab (position 2) reloads the page with that activity's id, 32, and
        // puts its name in the title.
        assertEquals(server.getUrl() + "webapp/merchantapp/prize.html" + user + "&activityId=32", url(prizes));
        tapRightButton(prizes, 0);
        search = open(next(prizes));
        search(search, "139");
        // The prizes search URL is built differently: status=-1 comes first and activityId is
        // dropped, so the search does not follow the picked tab.
        assertEquals(server.getUrl() + "webapp/merchantapp/prize.html?status=-1&merchantId=1001&userName=李强&searchText=139",
                url(search));
    }

    @Test
    public void myTipsWithItsRankAndStatisticsButtons() throws Exception {
        login("store");
        Activity tips = tapMenu(home(), "我的打赏");
        String query = ".html?merchantId=1001&employeeId=502";
        // Only the start and the end of the path are compared, so the tips URL may hold other path
        // parts in between.
        assertTrue(url(tips).startsWith(server.getUrl()));
        assertTrue(url(tips).endsWith("/webapp/merchantapp/reward_record" + query));
        String[] pages = {"reward_rank", "reward_statistics"};
        int[] icons = {R.drawable.btn_tip_rank, R.drawable.btn_tip_statistics};
        // Each of the two right buttons must show its own icon and open its page with the same
        // query.
        for (int i = 0; i < 2; i++) {
            ImageView button = (ImageView) ((ViewGroup) tips.findViewById(R.id.rightButtonLayout)).getChildAt(i)
                    .findViewById(R.id.rightButtonImg);
            // getCreatedFromResId gives the resource that the ImageView's drawable was loaded
            // from.
            assertEquals(icons[i], shadowOf(button.getDrawable()).getCreatedFromResId());
            tapRightButton(tips, i);
            assertTrue(url(open(next(tips))).endsWith("/webapp/merchantapp/" + pages[i] + query));
        }
    }

    @Test
    public void rankingsReloadWithTheChosenTimeAfterItsChecks() throws Exception {
        login("store");
        Activity ranks = tapMenu(home(), "排行榜");
        // The store manager gets showMerchantRank=0. Headquarters gets 1 from its own button.
        String query = ".html?userId=502&role=MANAGER&merchantId=1001&showMerchantRank=0";
        assertEquals(server.getUrl() + "webapp/merchantapp/ranks" + query, url(ranks));

        tapRightButton(ranks, 0);
        // The intent is kept so the time screen's result can be handed back to the rankings screen
        // by hand.
        Intent choose = next(ranks);
        Activity time = open(choose);
        // Choosing custom time with no dates set is refused with a toast.
        time.findViewById(R.id.custom).performClick();
        time.findViewById(R.id.ok).performClick();
        waitToast("请选择时间！");
        setDate(time, R.id.setStartTime, 2024, 5, 12);
        setDate(time, R.id.setEndTime, 2024, 5, 10);
        // An end date before the start date is refused, and the screen stays open.
        time.findViewById(R.id.ok).performClick();
        waitToast("结束时间不能早于开始时间");
        assertFalse(time.isFinishing());
        setDate(time, R.id.setEndTime, 2024, 5, 20);
        time.findViewById(R.id.ok).performClick();
        assertTrue(time.isFinishing());
        // Robolectric does not deliver results between activities, so the finished screen's code
        // and data are passed to the rankings screen here.
        shadowOf(ranks).receiveResult(choose, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        // DatePicker months count from 0, so the month 5 set above gives -06- in these dates.
        // timeType=5 is sent with the custom range.
        String range = "&timeType=5&startTime=2024-06-12&endTime=2024-06-20";
        assertEquals(server.getUrl() + "webapp/merchantapp/ranks" + query + range, url(ranks));
        assertEquals("2024-06-20", text(ranks, R.id.endTimeText));
        // Switching to the second tab loads another page but keeps the query and the chosen range.
        pickTab(ranks, 1);
        assertEquals(server.getUrl() + "webapp/merchantapp/point_exchange_ranks" + query + range, url(ranks));
    }

    /** Sets a date through the picker that the button opens. */
    private static void setDate(Activity time, int button, int year, int month, int day) {
        time.findViewById(button).performClick();
        // The button must open a DatePickerDialog as the latest dialog; any other dialog type
        // fails the cast.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener's work reach the screen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsFromTheMenuAndFromTheHeadquartersButtons() throws Exception {
        login("store");
        Activity crm = tapMenu(home(), "报表统计");
        // A store's report link carries only its merchant id.
        assertEquals(server.getUrl() + "webapp/merchantapp/daily_report.html?merchantId=1001", url(crm));

        login("hq");
        Activity hq = home();
        hq.findViewById(R.id.onlinePayCrm).performClick();
        // The headquarters button opens the online-pay report with the headquarters merchant id,
        // 1000, instead of 1001.
        crm = open(next(hq));
        assertEquals("在线支付报表", text(crm, R.id.type));
        assertEquals(server.getUrl() + "webapp/merchantapp/crm_online_pay.html?merchantId=1000", url(crm));
        // After the third tab is picked, the right button opens a history page for that tab.
        pickTab(crm, 2);
        tapRightButton(crm, 0);
        assertEquals(server.getUrl() + "webapp/merchantapp/crm_probe_history.html?merchantId=1000", url(open(next(crm))));
        hq.findViewById(R.id.storeRankHq).performClick();
        // Headquarters rankings carry the HEADQUARTERS role, user 500 and showMerchantRank=1.
        assertEquals(server.getUrl() + "webapp/merchantapp/ranks.html?userId=500&role=HEADQUARTERS&merchantId=1000"
                + "&showMerchantRank=1", url(open(next(hq))));
    }

    // ---------------------------------------------------------------- J9

    @Test
    public void pushedMessagesShowUnreadOnHomeAndAreReadByTapOrMessageCenter() throws Exception {
        login("store");
        Activity home = home();
        ListView strip = (ListView) home.findViewById(R.id.msgListView);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first message carries coupons and no orderId, and the second carries a money amount
        // and orderId P7. deliver returns true for both.
        assertTrue(PushService.deliver(app, "{\"msisdn\":\"13912345678\",\"coupons\":\"满50减10元券\",\"pushTime\":1000}"));
        assertTrue(PushService.deliver(app, "{\"msisdn\":\"13987654321\",\"money\":58,\"orderId\":\"P7\",\"pushTime\":2000}"));
        // Each delivery adds a row to the home strip and a system notification.
        waitFor(() -> strip.getAdapter().getCount() == 2);
        assertEquals(2, shadowOf(nm).size());

        // Rows are not assumed to keep delivery order. The paid row is the one whose orderId is
        // set, so it is index 1 if row 0 has none, and 0 otherwise.
        int paid = ((PushMsg) strip.getAdapter().getItem(0)).orderId == null ? 1 : 0;
        assertEquals("会员:13987654321支付了一笔订单。", strip.getAdapter().getItem(paid).toString());
        // Tapping the paid row opens its order page and marks only that message read, removing its
        // row and its notification.
        strip.performItemClick(null, paid, paid);
        assertTrue(url(open(next(home))).endsWith("/webapp/membercard/order_detail.html?isMerchantApp=1&orderid=P7"));
        assertEquals(1, strip.getAdapter().getCount());
        assertEquals(1, shadowOf(nm).size());

        // Opening the message center reads all the rest. Afterwards there are no notifications and
        // no unread messages, and a new home screen's strip is empty.
        assertEquals(server.getUrl() + "webapp/merchantapp/msg_center.html?showCoupon=0&merchantId=1001&employeeNo=0102"
                + "&employeeId=502", url(tapMenu(home, "消息中心")));
        assertEquals(0, shadowOf(nm).size());
        assertTrue(PushMsgController.getInstance().getUnreadMsgs(app).isEmpty());
        assertEquals(0, ((ListView) home().findViewById(R.id.msgListView)).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- J10, J11, J12

    private static void scan(Activity scan, String code) {
        ((TextView) scan.findViewById(R.id.capture_code_input)).setText(code);
        // Confirming typed input follows the same path as a scanned code.
        scan.findViewById(R.id.capture_code_ok).performClick();
    }

    @Test
    public void scanChecksOffACouponCodeOrOpensGivingForACustomersCode() throws Exception {
        login("store");
        Activity scan = tapMenu(home(), "扫一扫");
        // The same coupon code is checked off once; the second try is refused as already used.
        scan(scan, "S000901");
        waitToast("核销成功");
        scan(scan, "S000901");
        waitToast("该券已使用");
        // An unknown code, and a customer-info link for an unknown USER_ID, each end in a toast
        // instead of a new screen.
        scan(scan, "X123");
        waitToast("券码无效");
        scan(scan, server.getUrl() + "member/getAppUserInfo.action?USER_ID=9999");
        waitToast("获取客户信息失败");

        // A known customer's link opens the giving screen with the user id and the phone taken
        // from the server's answer.
        scan(scan, server.getUrl() + "member/getAppUserInfo.action?USER_ID=9002");
        Intent give = next(scan);
        assertEquals("9002", give.getStringExtra("userId"));
        assertEquals("13987654321", give.getStringExtra("userPhone"));
        Activity giving = open(give);
        assertEquals("13987654321", text(giving, R.id.user_phone));
        giving.finish();
        // A RESULT_OK from the giving screen closes the scan screen as well.
        shadowOf(scan).receiveResult(give, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void givingCouponsChecksTheChoiceAndRecordsIt() throws Exception {
        login("store");
        // Without the userId and phone extras, the screen closes at once.
        Activity none = open(new Intent(app, SaveScanCouponActivity.class));
        assertTrue(none.isFinishing());

        Activity give = open(new Intent(app, SaveScanCouponActivity.class).putExtra("userId", "9001")
                .putExtra("userPhone", "13912345678"));
        ListView list = (ListView) give.findViewById(R.id.listView);
        // The list is ready once its adapter is set and both coupons are laid out as children.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Saving with nothing chosen only shows a toast.
        give.findViewById(R.id.save_scan_coupon).performClick();
        waitToast("请选择优惠券");
        // Stock and history counts are read now, so the change made by one save can be checked.
        int c01 = server.getCouponRemaining("C01"), c02 = server.getCouponRemaining("C02");
        int records = server.getCouponHistoryCount("1001");
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // The first row goes minus, add, add, minus, and the second row adds once. The button's
        // total of 2 (1 + 1) holds only if a minus at zero leaves the count at zero.
        first.findViewById(R.id.scan_coupon_minus).performClick();
        first.findViewById(R.id.scan_coupon_add).performClick();
        first.findViewById(R.id.scan_coupon_add).performClick();
        second.findViewById(R.id.scan_coupon_add).performClick();
        first.findViewById(R.id.scan_coupon_minus).performClick();
        assertEquals("赠送(2)", text(give, R.id.save_scan_coupon));
        give.findViewById(R.id.save_scan_coupon).performClick();
        // The done dialog shows after the server answers. By then the stock has dropped and the
        // history has grown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) done.findViewById(R.id.coupon_num)).getText().toString());
        assertEquals(c01 - 1, server.getCouponRemaining("C01"));
        assertEquals(c02 - 1, server.getCouponRemaining("C02"));
        // One save adds one history record for the merchant, whatever number of coupons it gives.
        assertEquals(records + 1, server.getCouponHistoryCount("1001"));
        done.findViewById(R.id.ok).performClick();
        // Idling lets the dialog's click run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(give.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(give).getResultCode());
    }

    @Test
    public void couponHistoryPagesUpReloadsDownAndSaysWhenAllIsLoaded() throws Exception {
        login("store");
        // Saves go through the API directly until the merchant has more than 20 history records,
        // so the screen cannot show everything on its first load.
        while (server.getCouponHistoryCount("1001") <= 20) {
            ApiServiceManager.get().saveScanCoupon(new SaveScanCouponRequest("9002", Collections.singletonList(
                    new GetSupportScanCouponResponse.ScanCoupon("C01", 1)))).toBlocking().first();
        }
        int all = server.getCouponHistoryCount("1001");
        Activity his = tapMenu(home(), "送券记录");
        PullToRefreshListView list = (PullToRefreshListView) his.findViewById(R.id.listView);
        ListAdapter rows = list.getRefreshableView().getAdapter();
        // The 22 rows are 20 records plus 2 further rows that the list's adapter holds. The same
        // +2 appears once all records are loaded.
        waitFor(() -> rows.getCount() == 22 && !list.isRefreshing());
        // Pulling up from the last record row loads the rest, after which the end-of-data toast
        // shows.
        pull(list, rows.getCount() - 2, false);
        waitFor(() -> rows.getCount() == all + 2 && !list.isRefreshing());
        waitToast("全部数据加载完成");
        // Resetting makes the second pull show its own toast rather than match the first one.
        ShadowToast.reset();
        pull(list, rows.getCount() - 2, false);
        waitToast("全部数据加载完成");
        // Pulling down from the top reloads only the first page.
        pull(list, 1, true);
        waitFor(() -> rows.getCount() == 22 && !list.isRefreshing());
    }

    /** Scrolls the list to the row at that place (the first or last one), then pulls. */
    private static void pull(PullToRefreshListView list, int position, boolean down) {
        // The list is scrolled so its edge is where the gesture needs it. 100 ms of looper time
        // lets the scroll settle before the touch events.
        list.getRefreshableView().setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(list, down);
    }

    // ---------------------------------------------------------------- B3 and the screens nothing opens

    @Test
    public void splashFetchesTheImageDomainThatTheHomeAvatarIsLoadedFrom() throws Exception {
        login("store");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen's request sets the image domain to the server's URL.
        waitFor(() -> server.getUrl().equals(Constants.getImageDomain()));
        // Counting before home() is built shows that this home screen itself requests the avatar
        // under that domain.
        int before = count("/img/avatar/502/1.png");
        home();
        waitFor(() -> count("/img/avatar/502/1.png") > before);
    }

    @Test
    public void olderWebScreensOpenTheirSearchPage() throws Exception {
        login("store");
        Activity prize = open(new Intent(app, PrizeActivity.class));
        Spinner type = (Spinner) prize.findViewById(R.id.type);
        // The spinner is ready once it holds three activities. Picking position 1 reloads the page
        // with id 31.
        waitFor(() -> type.getAdapter().getCount() == 3);
        type.setSelection(1);
        String page = server.getUrl() + "webapp/merchantapp/prize.html?merchantId=1001&userName=李强";
        waitFor(() -> (page + "&activityId=31").equals(url(prize)));
        prize.findViewById(R.id.title_bar_search).performClick();
        Activity search = open(next(prize));
        search(search, "139");
        // The older screen's search URL is the base page plus searchText, without the picked
        // activityId.
        assertEquals(page + "&searchText=139", url(search));

        // The builder's search info gives the prefix that the typed text is appended to, so typing
        // 8 loads the page plus "&searchText=8".
        Activity simple = open(new WebViewIntentBuilder(app).init(page, "活动奖品", WebViewIntentBuilder.BUTTON_SEARCH)
                .setSearchInfo(page + "&searchText=", "输入关键字")
                .setComponentName(new ComponentName(app, SimpleWebViewActivity.class)).getIntent());
        assertEquals(page, url(simple));
        simple.findViewById(R.id.title_bar_search).performClick();
        search = open(next(simple));
        search(search, "8");
        assertEquals(page + "&searchText=8", url(search));
    }

    @Test
    public void aPhoneLinkWithNoDialerAndAProgressOfAnyDelayLeaveTheWebPageRunning() throws Exception {
        login("store");
        Activity tips = tapMenu(home(), "我的打赏");
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // handles an intent, such as a tel: link with no dialer.
        shadowOf(app).checkActivities(true);
        // The link is still reported as handled rather than loaded by the WebView, and no
        // exception reaches the test.
        assertTrue(shadowOf(webView(tips)).getWebViewClient().shouldOverrideUrlLoading(webView(tips), "tel:13800000002"));
        WebViewProgressBar bar = (WebViewProgressBar) tips.findViewById(R.id.webViewProgressBar);
        // A delayed progress of 60, then a lower one of 30, each shows after a second of looper
        // time, so the lower value is not ignored.
        for (int progress : new int[]{60, 30}) {
            bar.setProgressDelayed(progress, 250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(progress, bar.getProgress());
        }
    }

    @Test
    public void homeResumesAfterTheSavedLoginIsCleared() throws Exception {
        login("store");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The saved login is cleared while the screen is open. Resuming must still show the store
        // layout rather than fail.
        LoginUtil.clearSavedUser(app);
        home.pause().resume();
        assertTrue(home.get().findViewById(R.id.no_headquarters_layout).isShown());
    }
}
