/*
 * Main printer settings screen: it shows whether a Bluetooth printer is connected, toggles the
 * stored auto-print flag and opens the bill and printer setting screens. The Presenter handles the
 * layout's clicks and uses the shared PrintService.pl() printer object directly. printTest sends a
 * fixed sample receipt as a sequence of printer commands and text lines when the printer state is
 * STATE_CONNECTED. Otherwise it explains in a dialog what has to be set up first.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.databinding.ActivityPrintSettingMainBinding;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.torvirel.sdk.printer.PrintService;
import com.torvirel.sdk.printer.PrinterClass;

import java.util.LinkedHashMap;

public class PrintSettingMainActivity extends ParallaxSwipeBackActivity {

	private ActivityPrintSettingMainBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_print_setting_main, null, false);
		binding.setPresenter(new Presenter(this));
		this.setContentView(binding.getRoot());
		// The switch is set from storage before its listener is attached, so the initial state is
		// not saved again; each later toggle is saved immediately.
		binding.autoPrintBill.setChecked(LoginUtil.getTakeoutAutoPrintBill(this));
		binding.autoPrintBill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				LoginUtil.saveTakeoutAutoPrintBill(getApplication(), isChecked);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (PrintService.pl().getState() == PrinterClass.STATE_CONNECTED) {
			binding.bluetoothName.setText(LoginUtil.getBluetoothName(this));
		} else {
			binding.bluetoothName.setText("未连接");
		}
	}

	public static class Presenter {
		private Activity activity;

		public Presenter(Activity activity) {
			this.activity = activity;
		}

		public void back(View view) {
			activity.onBackPressed();
		}

		public void billSetting(View view) {
			activity.startActivity(new Intent(activity, PrintBillSettingActivity.class));
		}

		public void printSetting(View v) {
			// Opens the printer connection screen with request code 1001; onResume refreshes the
			// connection label when the user comes back.
			activity.startActivityForResult(new Intent(activity, PrintSettingActivity.class), 1001);
		}

		public void printTest(View view) {
			if (PrintService.pl().getState() == PrinterClass.STATE_CONNECTED) {
				// A fixed 32-character rule printed between the sections of the sample receipt.
				String divider = "--------------------------------";
				// The init command is written before any text, so the receipt starts from the
				// printer's initial state.
				PrintService.pl().write(PrinterClass.CMD_INIT_PRINTER);
				PrintService.pl().printText("给客户专用");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				// The centre command applies to the lines written after it until another alignment
				// command is sent, so the two header lines are centred and the later left command
				// restores normal layout.
				PrintService.pl().write(PrinterClass.CMD_ALIGN_MIDDLE);
				PrintService.pl().printText("#3 一派");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("【在线支付】");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().write(PrinterClass.CMD_ALIGN_LEFT);

				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("姓名：一派小二");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("地址：示例市示例路1号示例大厦");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("电话：13000000000");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("期望送达：尽快送达");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				PrintService.pl().printText("订单编号：0222222");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("下单时间：2016-09-10");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				PrintService.pl().printText("菜品名称            数量    金额");
				PrintService.pl().printText("豆豉蒸腊鸭             2 ￥20.00");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				// printSymmetryMSG takes the left and right labels as map keys with empty values.
				// The same two maps are cleared and reused for the discount line and then the
				// total line.
				LinkedHashMap<String, String> leftMsgMap = new LinkedHashMap<String, String>();
				LinkedHashMap<String, String> rightMsgMap = new LinkedHashMap<String, String>();

				leftMsgMap.put("优惠金额", "");
				rightMsgMap.put("￥10.00", "");
				PrintService.pl().printText(BluetoothPrintFormatUtil.printSymmetryMSG(leftMsgMap, rightMsgMap));

				leftMsgMap.clear();
				rightMsgMap.clear();
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				leftMsgMap.put("合计", "");
				rightMsgMap.put("￥10.00", "");
				PrintService.pl().printText(BluetoothPrintFormatUtil.printSymmetryMSG(leftMsgMap, rightMsgMap));
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				// Only the payment note is right-aligned; alignment is set back to left before the
				// footer.
				PrintService.pl().write(PrinterClass.CMD_ALIGN_RIGHT);
				PrintService.pl().printText("顾客已付款");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				PrintService.pl().write(PrinterClass.CMD_ALIGN_LEFT);
				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("一派测试");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("13200000000");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);

				PrintService.pl().printText(divider);
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				PrintService.pl().printText("#3  一派  2016-09-10 12:10:11");
				PrintService.pl().write(PrinterClass.CMD_NEWLINE);
				// Extra line breaks are written after the last line of the sample.
				PrintService.pl().printText("\r\n\r\n");
			} else {
				// When the printer is not connected, the message depends on IsOpen(). If it
				// returns true, the dialog asks the user to check the printer settings. Otherwise
				// it asks the user to turn on Bluetooth and connect a Bluetooth printer first.
				new AlertDialog.Builder(activity).setTitle("提示")
						.setMessage(PrintService.pl().IsOpen()
								? "打印机未连接，请检查打印机设置，成功连接后可自动打印订单小票。"
								: "请先在设置-打印设置-蓝牙打印机中打开蓝牙并连接可以打印的蓝牙设备。")
						.setPositiveButton("确定", null).show();
			}
		}
	}
}
