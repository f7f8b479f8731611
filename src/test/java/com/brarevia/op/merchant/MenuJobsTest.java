/*
 * Drives the takeout food screens as the takeout user: the category list, dish forms, search and
 * the dictionary screen. Each change is checked both on screen and through MerchantServer queries
 * for merchant M. Screens are followed as a user would: a tap records a started intent, next()
 * takes it, and start() builds and idles the activity. Waits go through await(), which idles the
 * looper 20 ms before each check. row() and text() find only shown views, so the tall screen the
 * class asks for keeps more rows laid out as children. tap() and act() reset ShadowToast first and
 * then wait for the exact latest text.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.takeout.food.FoodCategoryListActivity;
import com.brarevia.op.merchant.ui.takeout.food.FoodSortListActivity;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodSearchAdapter;
import com.brarevia.op.merchant.util.LoginUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import server.MerchantServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menu jobs (J40-J45) through the food screens, as the seeded takeout user against the server
 * stand-in. Each test changes only seed objects no other test reads in a way that matters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MenuJobsTest {

    /**
     * The merchant id whose categories, dishes and statuses the server queries read.
     */
    private static final String M = "1001";
    private final Application app = RuntimeEnvironment.getApplication();
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.use();
        TestServer.login("takeout");
        // Runs after the login in every test, before any screen is built.
        LoginUtil.setLogout(app, false);
    }

    @Test
    public void categoriesShowCountsAndAreAddedRenamedAndDeleted() throws Exception {
        Activity main = Robolectric.buildActivity(TakeoutMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.takeout_tabs)).getChildAt(2).performClick();
        idle();
        // The dish management entry sits under the takeout screen's third tab, which is picked
        // just before.
        text(main.getWindow().getDecorView(), "菜品管理").performClick();
        // The list is kept as a controller so it can be paused and resumed to reload.
        ActivityController<?> list = start(next(main));
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        // A category row shows how many dishes the server holds for it; 3 dishes give the text
        // "3个菜品".
        row(rv, server.getFoodNames(M, "招牌主食").size() + "个菜品");

        text(rv, "+ 新增分类").performClick();
        Activity add = start(next(list.get())).get();
        // Saving with an empty name is refused first.
        tap(text(add.getWindow().getDecorView(), "保存"), "请输入分类名称");
        // The spaces around the typed name are not kept; the server lists the bare name.
        type(add, R.id.category_name, " 夜宵 ");
        tap(text(add.getWindow().getDecorView(), "保存"), "添加分类成功");
        assertTrue(server.getCategoryNames(M).contains("夜宵"));
        // A new category shows only after a pull to refresh.
        pull(list.get(), rv);
        View night = row(rv, "夜宵");

        night.findViewById(R.id.item_up_down).performClick();
        idle();
        text(night, "重命名").performClick();
        Activity rename = start(next(list.get())).get();
        type(rename, R.id.category_name, "宵夜");
        tap(text(rename.getWindow().getDecorView(), "保存"), "修改分类成功");
        // Pausing and resuming reloads the list, which then shows the new name.
        list.pause().resume();
        row(rv, "宵夜");

        // A category that still holds dishes is kept, with the server's reason.
        confirm(rv, "招牌主食", "删除", "确认删除该菜品分类吗？", "该分类下还有菜品，请先移除菜品");
        // Another row's delete asked for while this delete is on its way leaves that row listed.
        confirmless(rv, "宵夜", "删除");
        // The other row's delete button is taken now, while the first delete's dialog is open, so
        // it can be clicked right after the confirm.
        View other = ((ViewGroup) row(rv, "新品推荐").findViewById(R.id.food_category_list_item_operate_layout)).getChildAt(1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog passes its click on through the looper; the other delete is asked for right behind it.
        new Handler(Looper.getMainLooper()).post(other::performClick);
        TestServer.toast("删除分类成功");
        idle();
        // Only the confirmed delete takes effect; the other row stays, both on screen and on the
        // server.
        assertNull(text(rv, "宵夜"));
        assertNotNull(text(rv, "新品推荐"));
        assertFalse(server.getCategoryNames(M).contains("宵夜"));
        assertTrue(server.getCategoryNames(M).contains("招牌主食"));
    }

    @Test
    public void categoriesClosedWhileLoadingAreNotFilledLater() throws Exception {
        // The screen is built and destroyed before its load can answer.
        ActivityController<?> closed = Robolectric.buildActivity(FoodCategoryListActivity.class).create().start().resume();
        closed.pause().stop().destroy();
        // The closed screen's answer comes before that of a screen opened after it.
        row(start(new Intent(app, FoodCategoryListActivity.class)).get().findViewById(R.id.recyclerView), "小吃");
        // The closed screen's adapter still holds a single item, so the late answer was not put
        // into it.
        assertEquals(1, ((RecyclerView) closed.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void dishesAreReorderedByDraggingAndSavedWithDone() throws Exception {
        Activity list = openCategory("招牌主食").get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<String> before = server.getFoodNames(M, "招牌主食");
        TextView sort = list.findViewById(R.id.sort);
        // Waiting for the first dish ensures the list has loaded before sort mode is entered.
        row(rv, before.get(0));
        sort.performClick();
        // Pressing back while sorting leaves sort mode, as the button text shows, instead of
        // closing the screen.
        list.onBackPressed();
        assertEquals("排序", sort.getText().toString());
        assertFalse(list.isFinishing());

        sort.performClick();
        idle();
        View first = row(rv, before.get(0));
        // The handle is dragged down 1.2 row heights (120 px for a 100 px row), past the second
        // row. The first two dishes swap, so [a, b, c] becomes [b, a, c].
        drag(list, first.findViewById(R.id.item_sort), first.getHeight() * 6 / 5);
        // Tapping the sort button again saves the order and leaves sort mode.
        tap(sort, "更新排序成功");
        List<String> after = new ArrayList<>(before);
        Collections.swap(after, 0, 1);
        assertEquals(after, server.getFoodNames(M, "招牌主食"));
        assertEquals("排序", sort.getText().toString());
    }

    @Test
    public void dishIsAddedWithItsPictureAfterEachCheckInTurnAndThenEdited() throws Exception {
        ActivityController<?> controller = openCategory("饮品");
        Activity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        text(row(rv, "+ 新增菜品"), "+ 新增菜品").performClick();
        Activity form = start(next(list)).get();
        View save = text(form.getWindow().getDecorView(), "保存");
        // A missing picture is the first check, before any field.
        tap(save, "请选择菜品图片");
        byte[] picture = pickPicture(form);

        ((CheckBox) form.findViewById(R.id.food_isNeedStock)).setChecked(true);
        // With stock needed, the stock field is checked too. Each step types a value and, if a
        // toast is given, taps save and waits for that toast. A null toast only types, and the
        // next step's toast shows that the value passed. The fields are checked in form order,
        // each with a bad value before a good one.
        Object[][] steps = {
                {R.id.food_name, "", "请输入菜品名称"}, {R.id.food_name, "柠檬茶", "请输入菜品价格"},
                {R.id.food_price, ".", "请输入正确的菜品价格"}, {R.id.food_price, "0.001", "请输入正确的菜品价格"}, {R.id.food_price, "8", null},
                {R.id.food_stock, "", "请输入库存数量"}, {R.id.food_stock, "0", "请输入正确的库存数量"},
                {R.id.food_stock, "50", null}, {R.id.book_min, "0", "请输入正确的最小购买数"},
                {R.id.book_min, "2", null}, {R.id.food_box_num, "0", "请输入正确的餐盒数"},
                {R.id.food_box_num, "1", null}, {R.id.food_box_info_num, "0", "请输入正确的菜品数"},
                {R.id.food_box_info_num, "2", "添加成功"}};
        for (Object[] step : steps) {
            type(form, (Integer) step[0], (String) step[1]);
            if (step[2] != null) {
                tap(save, (String) step[2]);
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        List<String> calls = server.getRequests();
        // The picture upload is logged before the add request.
        assertTrue(last(calls, "/getimage/addTmpImg.action") < last(calls, "/takeout/config/addTofFoodInfoAndDictForApp.action"));

        // Resuming reloads the list from the server.
        controller.pause().resume();
        row(rv, "柠檬茶");
        assertTrue(server.getFoodNames(M, "饮品").contains("柠檬茶"));
        FoodInfo added = null;
        for (FoodInfo f : ((FoodAdapter) rv.getAdapter()).getFoodInfoList()) {
            added = "柠檬茶".equals(f.getFoodName()) ? f : added;
        }
        // A price typed as 8 is stored and shown as 8.00.
        assertEquals("8.00", added.getPrice());
        // The image URL the dish carries serves the very bytes that were picked.
        try (InputStream in = new URL(server.getUrl() + added.getImgUrl()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }

        // Edit opens the form without a question, and the rename replaces the old name on the
        // server.
        confirmless(rv, "柠檬茶", "编辑");
        Activity edit = start(next(list)).get();
        type(edit, R.id.food_name, "柠檬红茶");
        tap(text(edit.getWindow().getDecorView(), "保存"), "更新成功");
        assertTrue(server.getFoodNames(M, "饮品").contains("柠檬红茶"));
        assertFalse(server.getFoodNames(M, "饮品").contains("柠檬茶"));
    }

    @Test
    public void saleStateIsChangedFromTheDishList() throws Exception {
        Activity list = openCategory("小吃").get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = list.findViewById(R.id.swipe_refresh_layout);
        // Each step names a dish, an operation, its toast and the status the server holds
        // afterwards. Selling again or putting on shelf gives 1, pausing gives 2, and taking off
        // shelf gives 3.
        String[][] steps = {{"鲜肉小笼包", "开售", "菜品恢复售卖成功", "1"}, {"鲜肉小笼包", "暂售", "菜品暂停售卖成功", "2"},
                {"香辣鸡翅", "上架", "菜品上架成功", "1"}, {"香辣鸡翅", "下架", "菜品下架成功", "3"}};
        for (String[] step : steps) {
            confirmless(rv, step[0], step[1]);
            // The list refreshes after each change, so the next step waits until the refresh ends.
            await(() -> step[2].equals(ShadowToast.getTextOfLatestToast()) && !refresh.isRefreshing());
            assertEquals(Integer.parseInt(step[3]), server.getFoodStatus(M, step[0]));
        }
    }

    @Test
    public void dishesAreSearchedByKeywordOrShortcutAndRemovedFromTheResults() throws Exception {
        Activity categories = start(new Intent(app, FoodCategoryListActivity.class)).get();
        categories.findViewById(R.id.search_layout).performClick();
        Activity search = start(next(categories)).get();
        EditText input = search.findViewById(R.id.search_input);
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        // Searching with an empty box only asks for a keyword.
        act(() -> input.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "请输入关键字");

        input.setText("鸡");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(rv, "香辣鸡翅");
        // The keyword matches within names, and the results come in this order.
        assertEquals(Arrays.asList("番茄鸡蛋盖饭", "香辣鸡翅"), names(rv));

        for (String shortcut : new String[]{"已下架的菜品", "已上架的菜品"}) {
            // Clearing the box first shows that the shortcut itself fills in its text.
            input.setText("");
            text(search.getWindow().getDecorView(), shortcut).performClick();
            // One known dish per shortcut shows that its results have arrived.
            await(() -> shortcut.equals(input.getText().toString()) && text(rv, shortcut.equals("已下架的菜品") ? "香辣鸡翅" : "鲜肉小笼包") != null);
            List<String> groups = new ArrayList<>();
            for (FoodInfo f : ((FoodSearchAdapter) rv.getAdapter()).getFoodInfoList()) {
                // A result is off shelf (status 3) exactly when the shortcut is the off-shelf one.
                assertEquals(f.getFoodName(), shortcut.equals("已下架的菜品"), server.getFoodStatus(M, f.getFoodName()) == 3);
                // Removing before adding moves a category to the end each time it appears, so [A,
                // B, A] gives [B, A]. The category names shown in the rows must equal that list.
                groups.remove(f.getCategoryName());
                groups.add(f.getCategoryName());
            }
            assertEquals(groups, shown(rv, R.id.category_name));
        }

        input.setText("炒饭");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A removed dish leaves the results empty and has status -1 on the server.
        confirm(rv, "扬州炒饭", "移除", "确认移除该菜品吗？", "移除成功");
        await(() -> search.findViewById(R.id.empty_view).isShown());
        assertEquals(-1, server.getFoodStatus(M, "扬州炒饭"));
    }

    /** Nothing in the app opens the dictionary screen; it is started with the extras it reads. */
    @Test
    public void dictionaryDishesArePickedOrderedAndSavedIntoACategory() throws Exception {
        FoodCategory category = new FoodCategory();
        category.setCategoryId(14);
        category.setCategoryName("新品推荐");
        // The screen reads the target category and the dishes already in it from these extras; the
        // list is empty here.
        Activity dict = start(new Intent(app, FoodSortListActivity.class).putExtra("category", category)
                .putParcelableArrayListExtra("foodlist", new ArrayList<FoodInfo>())).get();
        RecyclerView rv = dict.findViewById(R.id.recyclerView);
        row(rv, "珍珠奶茶").findViewById(R.id.selected).performClick();
        View plum = row(rv, "酸梅汤");
        plum.findViewById(R.id.selected).performClick();
        // The drag moves the first pick up by 1.2 row heights. The category is then saved with the
        // picked dishes in the order asserted below.
        drag(dict, row(rv, "珍珠奶茶").findViewById(R.id.item_sort), -plum.getHeight() * 6 / 5);
        tap(text(dict.getWindow().getDecorView(), "保存"), "保存成功");
        assertEquals(Arrays.asList("珍珠奶茶", "酸梅汤"), server.getFoodNames(M, "新品推荐"));
    }

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        // Each call gives 20 ms of looper time. A drag idles 22 times, so it spans 440 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Each check idles first, so posted work and animations move on between the checks made by
        // TestServer.waitUntil.
        TestServer.waitUntil(() -> {
            idle();
            return condition.call();
        });
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity from create to resume. The idle after it lets work the screen
        // posted run before the test touches it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    private static Intent next(Activity from) throws Exception {
        // peek waits without consuming; get removes the start, so the same intent is never
        // returned twice.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Types into the field, which takes the focus as a finger on it would (Robolectric keeps the activity's focus apart). */
    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // requestFocus alone does not set the focus that Robolectric reports for the activity, so
        // both are set before the text changes.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** Clicks the view and waits for the toast. */
    private static void tap(View view, String toast) throws Exception {
        act(view::performClick, toast);
    }

    private static void act(Runnable action, String toast) throws Exception {
        // Resetting first means an identical toast from an earlier step cannot satisfy the wait;
        // the latest toast must match exactly.
        ShadowToast.reset();
        action.run();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The category list, then the category's dishes through a tap on its row. */
    private ActivityController<?> openCategory(String name) throws Exception {
        // The category list opens first. The row is then opened by clicking the parent of its name
        // view, which takes the tap.
        Activity categories = start(new Intent(app, FoodCategoryListActivity.class)).get();
        ((View) text(row(categories.findViewById(R.id.recyclerView), name), name).getParent()).performClick();
        return start(next(categories));
    }

    /** Opens the row's operations and taps one that asks nothing first. */
    private static void confirmless(RecyclerView list, String row, String operation) throws Exception {
        // Toasts are reset before the operation, so the caller's wait sees only its answer.
        ShadowToast.reset();
        row(list, row).findViewById(R.id.item_up_down).performClick();
        idle();
        // The row is looked up again after idling, because the list may have rebound its views
        // while the operations opened.
        text(row(list, row), operation).performClick();
    }

    /** Opens the row's operations, taps one, checks the question asked and confirms. */
    private static void confirm(RecyclerView list, String row, String operation, String question, String toast) throws Exception {
        confirmless(list, row, operation);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's message must match before the positive button is tapped.
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE), toast);
        idle();
    }

    /**
     * Picks a picture through the screen's chooser: the gallery answers with a file, the crop
     * writes its output where it was asked to. Returns the picture's bytes.
     */
    private byte[] pickPicture(Activity form) throws Exception {
        form.findViewById(R.id.food_pic_layout).performClick();
        idle();
        // The chooser's second item (index 1) starts the picture screen.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        ActivityController<?> getPic = start(next(form));
        ShadowActivity picker = shadowOf(getPic.get());
        ShadowActivity.IntentForResult gallery = picker.getNextStartedActivityForResult();
        // The gallery is asked through ACTION_OPEN_DOCUMENT, and its answer is a file URI written
        // to the cache directory.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.getAction());
        File chosen = new File(app.getCacheDir(), "chosen.png");
        byte[] picture = "a picture".getBytes(StandardCharsets.UTF_8);
        Files.write(chosen.toPath(), picture);
        picker.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        ShadowActivity.IntentForResult crop = picker.getNextStartedActivityForResult();
        // The crop is started on the chosen file and names an output URI in EXTRA_OUTPUT. The
        // bytes are written there so the output exists before the crop's result is sent.
        assertEquals(Uri.fromFile(chosen), crop.intent.getData());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), picture);
        picker.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        ImageView shown = form.findViewById(R.id.food_pic);
        // The form is ready once the image loader is loading into the view or the view already has
        // a drawable.
        await(() -> ImageLoader.getInstance().getLoadingUriForView(shown) != null || shown.getDrawable() != null);
        return picture;
    }

    /** The texts of the shown views with this id in the list's rows, in order. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, and only their shown views, so rows scrolled out
            // are not counted.
            TextView view = list.getChildAt(i).findViewById(id);
            if (view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The dish names of the search results, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (FoodInfo f : ((FoodSearchAdapter) list.getAdapter()).getFoodInfoList()) {
            names.add(f.getFoodName());
        }
        return names;
    }

    private static int last(List<String> requests, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            // Requests are logged as the path and a space. The index of the last match lets two
            // calls be ordered, and a missing path fails with the path as the message.
            if (requests.get(i).startsWith(path + " ")) {
                return i;
            }
        }
        throw new AssertionError(path);
    }

    /** The shown text view under root with exactly this text; null if none. */
    private static TextView text(View root, String text) {
        // Only visible text views are found, matched on their whole text.
        return (TextView) TestServer.find(root, v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
    }

    /** The row of the list that shows the text, once the list shows it. */
    private static View row(RecyclerView list, String text) throws Exception {
        // Waits for any shown match first; the row is then the list child that contains it.
        await(() -> text(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /** A finger pressed on the view's middle, moved by dy pixels in small steps, then lifted. */
    private static void drag(Activity activity, View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, where the finger goes down.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of dy/20 each, so a dy of 120 gives 6 px steps. Looper time passes between
        // the moves so drag callbacks and animations keep up.
        for (int step = 1; step <= 20; step++) {
            idle();
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + dy * step / 20f, 0));
        }
        idle();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + dy, 0));
        idle();
    }

    /**
     * Pull to refresh: a drag down from the top of the list starts the spinner, whose animation's
     * end hands the pull on. Robolectric runs the animation but never calls the spinner view's
     * onAnimationEnd, so that call is made here.
     */
    private static void pull(Activity activity, RecyclerView list) throws Exception {
        // A drag of a third of the screen height starts from the first row.
        drag(activity, list.getChildAt(0), list.getResources().getDisplayMetrics().heightPixels / 3);
        ViewGroup layout = (ViewGroup) list.getParent();
        // onAnimationEnd is protected on View, so it is made accessible. It is then called on
        // every child of the refresh layout other than the list itself.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) != list) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }
}
