package com.brarevia.op.merchant;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.ui.takeout.PrintBillSettingActivity;
import com.brarevia.op.merchant.ui.takeout.PrintSettingActivity;
import com.brarevia.op.merchant.ui.takeout.PrintSettingMainActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutOrderDetailActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.torvirel.sdk.printer.PrintService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Printing (J31-J33): the receipt printer is a Bluetooth device of Robolectric's shadows, and each
 * test reads the bytes its RFCOMM socket received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PrintJobsTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    private static final String NAME = "票据打印机";

    private final Application app = RuntimeEnvironment.getApplication();
    private MerchantServer server;
    private BluetoothAdapter adapter;
    private PipedInputStream sink;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        server = TestServer.use();
        newPrinter();
        login("takeout");
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice(ADDRESS);
        shadowOf(printer).setName(NAME);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // the socket the app opens to the printer; a large pipe, so a long receipt never blocks
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        sink = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(sink));
    }

    /** The printer is one per process: each test starts (and leaves) it unconnected. */
    @After
    public void newPrinter() throws Exception {
        Field printer = PrintService.class.getDeclaredField("printer");
        printer.setAccessible(true);
        if (printer.get(null) != null) {
            PrintService.pl().disconnect();
        }
        printer.set(null, null);
    }

    private void login(String name) throws Exception {
        TestServer.login(name);
    }

    /** What the printer received so far, decoded as GB2312. */
    private String printed() throws Exception {
        byte[] buffer = new byte[sink.available()];
        received.write(buffer, 0, sink.read(buffer, 0, buffer.length));
        return new String(received.toByteArray(), Charset.forName("GB2312"));
    }

    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    /** The view showing exactly this text (and carrying this tag, if given). */
    private static View find(View view, String text, Object tag) {
        return TestServer.find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)
                && (tag == null || tag.equals(v.getTag())) && v.isShown());
    }

    private static void click(View root, String text, Object tag) {
        View view = find(root, text, tag);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void printCopies(int customer, int deliverer, int kitchen, int shop) {
        SelectTofMerchantConfigOne.PrintConfig config = new SelectTofMerchantConfigOne.PrintConfig();
        config.setToCustomer(customer);
        config.setToDeliver(deliverer);
        config.setToKitchen(kitchen);
        config.setToRetained(shop);
        LoginUtil.savePrintConfig(app, config);
    }

    private void connect() throws Exception {
        shadowOf(adapter).setEnabled(true);
        PrintService.pl().connect(ADDRESS);
        TestServer.waitUntil(() -> PrintService.pl().getState() == 3);
    }

    private View openDetail(String orderId) throws Exception {
        final View root = Robolectric.buildActivity(TakeoutOrderDetailActivity.class,
                new Intent(app, TakeoutOrderDetailActivity.class).putExtra("orderId", orderId))
                .setup().get().getWindow().getDecorView();
        TestServer.waitUntil(() -> find(root, "打印", orderId) != null);
        return root;
    }

    @Test
    public void connectAPrinterAndPrintTheTestPage() throws Exception {
        shadowOf(adapter).setEnabled(false);
        ActivityController<PrintSettingMainActivity> main = Robolectric.buildActivity(PrintSettingMainActivity.class).setup();
        TextView shownName = (TextView) main.get().findViewById(R.id.bluetooth_name);
        assertEquals("未连接", shownName.getText().toString());

        click(main.get().getWindow().getDecorView(), "蓝牙打印机", null);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<PrintSettingActivity> settingScreen = Robolectric.buildActivity(PrintSettingActivity.class, next).setup();
        final PrintSettingActivity setting = settingScreen.get();
        assertTrue(adapter.isEnabled());
        ListView devices = (ListView) setting.findViewById(R.id.list);
        assertEquals(NAME + "\n" + ADDRESS, devices.getAdapter().getItem(0));
        shadowOf(devices).performItemClick(0);
        TestServer.waitUntil(() -> ((TextView) setting.findViewById(R.id.tv_status)).getText().toString()
                .equals("已连接：" + NAME));
        assertEquals(ADDRESS, LoginUtil.getBluetoothAddress(app));
        settingScreen.pause().stop().destroy();

        main.pause().resume();
        assertEquals(NAME, shownName.getText().toString());
        click(main.get().getWindow().getDecorView(), "打印测试", null);
        String text = printed();
        assertTrue(text, text.startsWith("\u001b@给客户专用\n"));
        assertTrue(text, text.contains("\u001ba\u0001#3 一派\n【在线支付】\n\u001ba\u0000"));
        assertTrue(text, text.contains("豆豉蒸腊鸭"));
    }

    @Test
    public void receiptSettingsAreKeptPerUserAndChooseTheCopiesPrinted() throws Exception {
        PrintBillSettingActivity bill = Robolectric.buildActivity(PrintBillSettingActivity.class).setup().get();
        TextView shop = (TextView) bill.findViewById(R.id.print_num);
        bill.findViewById(R.id.num_minus).performClick();
        assertEquals("1", shop.getText().toString());
        bill.findViewById(R.id.num_add).performClick();
        bill.findViewById(R.id.print_for_sender).performClick();
        bill.findViewById(R.id.print_for_cook).performClick();
        bill = Robolectric.buildActivity(PrintBillSettingActivity.class).setup().get();
        assertEquals("2", ((TextView) bill.findViewById(R.id.print_num)).getText().toString());
        assertFalse(((CheckBox) bill.findViewById(R.id.print_for_sender)).isChecked());

        connect();
        View detail = openDetail("T20003");
        click(detail, "打印", "T20003");
        confirm();
        TestServer.waitUntil(() -> count(printed(), "本店留存") == 2);
        String text = printed();
        assertEquals(1, count(text, "给客户专用"));
        assertEquals(0, count(text, "给配送员专用") + count(text, "给后厨专用"));
        assertEquals(3, count(text, "订单编号：T20003\n"));
        assertTrue(text, text.contains("红烧牛肉面"));
        assertTrue(text, text.contains("扬州炒饭"));
        assertTrue(text, text.contains("【余额支付】"));

        login("store");
        bill = Robolectric.buildActivity(PrintBillSettingActivity.class).setup().get();
        assertTrue(((CheckBox) bill.findViewById(R.id.print_for_sender)).isChecked());
        assertEquals("1", ((TextView) bill.findViewById(R.id.print_num)).getText().toString());
    }

    @Test
    public void theSavedPrinterReconnectsOnStartPrintsAnAcceptedOrderAndPrintsFromTheList() throws Exception {
        shadowOf(adapter).setEnabled(true);
        LoginUtil.saveBluetoothInfo(app, NAME, ADDRESS);
        printCopies(0, 1, 1, 1);
        final View main = Robolectric.buildActivity(TakeoutMainActivity.class).setup().get().getWindow().getDecorView();
        TestServer.waitUntil(() -> PrintService.pl().getState() == 3 && find(main, "接单", "T08001") != null);

        click(main, "接单", "T08001");
        confirm();
        TestServer.waitUntil(() -> count(printed(), "给后厨专用") == 1);
        assertEquals(3, server.getOrderStatus("T08001"));
        String text = printed();
        for (String copy : new String[]{"给配送员专用", "本店留存"}) {
            assertEquals(copy, 1, count(text, copy));
        }
        assertEquals(3, count(text, "订单编号：T08001\n"));
        assertTrue(text, text.contains("扬州炒饭"));
        assertTrue(text, text.contains("珍珠奶茶"));

        printCopies(0, 0, 0, 1);
        click(main, "订单管理", null);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tab's view binds its clicks on the next frame
        main.findViewById(R.id.wancheng_view).performClick();
        TestServer.waitUntil(() -> find(main, "打印", "T20006") != null);
        click(main, "打印", "T20006");
        confirm();
        TestServer.waitUntil(() -> printed().contains("订单编号：T20006\n"));
    }

    @Test
    public void printingWithoutAPrinterSaysWhatIsMissing() throws Exception {
        shadowOf(adapter).setEnabled(false);
        View detail = openDetail("T20003");
        click(detail, "打印", "T20003");
        assertEquals("请先在设置-打印设置-蓝牙打印机中打开蓝牙并连接可以打印的蓝牙设备。", dialogMessage());
        shadowOf(adapter).setEnabled(true);
        click(detail, "打印", "T20003");
        assertEquals("打印机未连接，请检查打印机设置，成功连接后可自动打印订单小票。", dialogMessage());
        assertEquals("", printed());

        // connected, but the printer is gone when the receipt goes out
        printCopies(0, 0, 0, 1);
        connect();
        sink.close();
        click(detail, "打印", "T20003");
        confirm();
        TestServer.waitUntil(() -> dialogMessage().equals("打印失败，请检查打印机设置"));
        assertEquals(0, PrintService.pl().getState());
    }
}
