/*
 * Drives the takeout order screens. Click handlers read an order id from the clicked view's tag
 * and then open the detail or reject screen, dial a number, or change the order's status through
 * updateOrderStatus, which calls the API on an io thread and reports back on the main thread to an
 * UpdateStatusListener. Accepting an order or pressing print can lead to printing: printBill
 * fetches the order detail, and PrintOrder stores it in static fields and starts a worker thread
 * that posts one message per receipt copy to the presenter's Handler. The Handler prints each copy
 * in sections and chains their success through the static printStatus flag, padding rows to a
 * 32-byte width counted in GB2312 bytes.
 */
package com.brarevia.op.merchant.ui.takeout.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryTakeoutOrderDetailBean;
import com.brarevia.op.merchant.api.PostBean.UpdateOrderStatusBean;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne.PrintConfig;
import com.brarevia.op.merchant.bean.response.UpdateOrderStatusResponse;
import com.brarevia.op.merchant.ui.takeout.RejectTakeoutOrderActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutOrderDetailActivity;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.Util;
import com.torvirel.sdk.printer.PrintService;
import com.torvirel.sdk.printer.PrinterClass;

import java.nio.charset.Charset;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One instance serves one activity. Its two delivery dialogs are built once per instance and
 * reused, while the print state is static and so shared by every instance.
 */
public class OrderPresenter {

	public static final String WAI_MAI_NAME = "一派";

	/**
	 * Thirty-two dashes, the same as LINE_MAX_LENGTH; the padded rows below are built to that
	 * width.
	 */
	public static final String DIVIDER = "--------------------------------";

	public static final int LINE_MAX_LENGTH = 32;

	/**
	 * The order being printed. PrintOrder writes it and the Handler reads it for every queued
	 * copy, so messages still in the queue print whichever order the latest PrintOrder call
	 * stored.
	 */
	private static TakeoutOrderDetail.DetailInfoEntity printOrder;

	/**
	 * Outcome of the current print run. PrintOrder resets it to true and the first section that
	 * returns false clears it. It then stays false for the rest of the run, so every later copy
	 * message skips printing and posts 1001 again.
	 */
	private static boolean printStatus = true;

	private ParallaxSwipeBackActivity context;
	private Handler handler;

	/**
	 * Exists only once the phone dialog has been built for the first time; phoneDialogClick reads
	 * the typed number from it.
	 */
	private EditText editText;
	/**
	 * The order id the delivery dialogs act on. It is set on each show because the dialogs and
	 * their listeners are created once and reused for later orders.
	 */
	private String currentPeisongOrderId;

	private UpdateStatusListener updateStatusListener;

	public OrderPresenter(final ParallaxSwipeBackActivity context,
			UpdateStatusListener updateStatusListener) {
		this.context = context;
		this.updateStatusListener = updateStatusListener;
		// Built without a Looper, so messages are handled on the thread that constructs the
		// presenter. The copies posted by PrintOrder's worker thread are therefore printed there,
		// one message at a time, in posting order.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				// Posted by the copy cases below whenever printStatus is false after a copy.
				case 1001:
					showPrintFailedDialog(context, handler);
					break;
				case 1002:
					// Each copy is three sections chained on printStatus. A section runs only if
					// every earlier one in this run reported success, and any failure shows the
					// failure dialog.
					if (printStatus) {
						printStatus = printHeader("给客户专用", printOrder);
					}
					if (printStatus) {
						printStatus = printFoodInfo(printOrder);
					}
					if (printStatus) {
						printStatus = printFooter(context, printOrder);
					}
					if (!printStatus) {
						handler.sendEmptyMessage(1001);
					}
					break;
				// Same three sections as 1002, but under the delivery-staff title.
				case 1003:
					if (printStatus) {
						printStatus = printHeader("给配送员专用", printOrder);
					}
					if (printStatus) {
						printStatus = printFoodInfo(printOrder);
					}
					if (printStatus) {
						printStatus = printFooter(context, printOrder);
					}
					if (!printStatus) {
						handler.sendEmptyMessage(1001);
					}
					break;
				// Same three sections again, under the store-retained title.
				case 1004:
					if (printStatus) {
						printStatus = printHeader("本店留存", printOrder);
					}
					if (printStatus) {
						printStatus = printFoodInfo(printOrder);
					}
					if (printStatus) {
						printStatus = printFooter(context, printOrder);
					}
					if (!printStatus) {
						handler.sendEmptyMessage(1001);
					}
					break;
				// Kitchen copies use one self-contained layout instead of the header, food and
				// footer sections.
				case 1005:
					if (printStatus) {
						printStatus = printForKitchen(context, printOrder);
					}
					if (!printStatus) {
						handler.sendEmptyMessage(1001);
					}
					break;
				default:
					break;
				}
				// Returning false lets the Handler's own handleMessage run after this callback as
				// well.
				return false;
			}
		});

	}

	public Handler getHandler() {
		return handler;
	}

	public void itemClick(View v) {
		// The order id rides on the view tag; a view with no tag or an empty one does nothing.
		String orderId = (String) v.getTag();
		if (!TextUtils.isEmpty(orderId)) {
			Intent intent = new Intent(context, TakeoutOrderDetailActivity.class);
			intent.putExtra("orderId", orderId);
			context.startActivity(intent);
		}

	}

	public void acceptOrder(View v) {
		String orderId = (String) v.getTag();
		if (!TextUtils.isEmpty(orderId)) {
			showAcceptTipDialog(orderId, "3", "app接单");
		}
	}

	public void rejectOrder(View v) {
		String orderId = (String) v.getTag();
		if (!TextUtils.isEmpty(orderId)) {
			Intent intent = new Intent(context, RejectTakeoutOrderActivity.class);
			intent.putExtra("orderId", orderId);
			// The activity receives the reject screen's result under request code 1001.
			context.startActivityForResult(intent, 1001);
		}
	}

	public void dial(View view) {
		// Reads the number from the clicked view's text, so the view must be a TextView.
		// ACTION_DIAL only fills in the dialer and places no call.
		String phoneNumber = ((TextView) view).getText().toString().trim();
		if (!TextUtils.isEmpty(phoneNumber)) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + phoneNumber));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public void back(View v) {
		context.onBackPressed();
	}

	public void wanchengOrder(View view) {
		String orderId = (String) view.getTag();
		if (!TextUtils.isEmpty(orderId)) {
			// Status 6 marks the order complete. A null Handler is enough here because printing is
			// only reached for status 3.
			updateOrderStatus(context, orderId, "6", "app操作", updateStatusListener, null);
		}
	}

	public void peisongOrder(View view) {
		String orderId = (String) view.getTag();
		if (!TextUtils.isEmpty(orderId)) {
			showPeisongTipDialog(orderId);
		}

	}

	public void printOrder(View view) {
		final String orderId = (String) view.getTag();
		if (!TextUtils.isEmpty(orderId)) {
			// When the printer is connected, a confirm dialog guards printing. Otherwise the
			// message shown depends on IsOpen(): one text when it returns true, and another asking
			// to open Bluetooth and connect a device when it returns false.
			if (PrintService.pl().getState() == PrinterClass.STATE_CONNECTED) {
				new AlertDialog.Builder(context)
						.setTitle("提示")
						.setMessage("您确定要打印当前订单吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										printBill(context, orderId, handler);
									}
								}).setNegativeButton("取消", null).show();
			} else {
				new AlertDialog.Builder(context)
						.setTitle("提示")
						.setMessage(
								PrintService.pl().IsOpen() ? "打印机未连接，请检查打印机设置，成功连接后可自动打印订单小票。"
										: "请先在设置-打印设置-蓝牙打印机中打开蓝牙并连接可以打印的蓝牙设备。")
						.setPositiveButton("确定", null).show();
			}
		}
	}

	public static void printBill(final Context context, final String orderId,
			final Handler handler) {
		// Does nothing unless the printer state is STATE_CONNECTED at call time; PrintOrder checks
		// again on its worker thread before posting copies.
		if (PrintService.pl().getState() == PrinterClass.STATE_CONNECTED) {
			ApiServiceManager.get()
					.queryTakeOutOrder(new QueryTakeoutOrderDetailBean(orderId))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<TakeoutOrderDetail>() {

						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							T.t(context, "获取订单数据失败");
						}

						@Override
						public void onNext(TakeoutOrderDetail orderDetail) {
							// A null or empty result list counts as failure, and the server
							// message is passed to T.t. Otherwise only the first result is
							// printed.
							if (orderDetail.getResults() == null
									|| orderDetail.getResults().isEmpty()) {
								T.t(context, orderDetail.getMessage());
							} else {
								// The merchant phone is saved before printing because printFooter
								// and printForKitchen read it back through
								// LoginUtil.getMerchantTakeoutPhone.
								LoginUtil.saveMerchantTakeoutPhone(context,
										orderDetail.getExtendData()
												.getMerchantPhone());
								PrintOrder(context, orderDetail.getResults().get(0), handler);
							}
						}
					});
		}
	}

	private AlertDialog peisongTipDialog;

	/**
	 * Shared by the three buttons of the delivery tip dialog. The phone button opens the phone
	 * dialog, the direct button sets status 5 with an empty remark, and the close button falls to
	 * default; each click then dismisses the tip dialog.
	 */
	private View.OnClickListener peisongTipDialogClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.input_peisong_phone:
				showPeisongPhoneDialog(currentPeisongOrderId);
				break;
			case R.id.zhijiepeisong:
				updateOrderStatus(context, currentPeisongOrderId,
						"5", "", updateStatusListener, null);
				break;
			default:
				break;
			}
			peisongTipDialog.dismiss();
		}
	};

	/**
	 * Inflates the layout only on first use. Later calls just update currentPeisongOrderId and
	 * show the same dialog.
	 */
	private void showPeisongTipDialog(String orderId) {
		currentPeisongOrderId = orderId;
		if (peisongTipDialog == null) {
			peisongTipDialog = new AlertDialog.Builder(context).create();
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_peisong_tip, null, false);
			view.findViewById(R.id.input_peisong_phone).setOnClickListener(
					peisongTipDialogClick);
			view.findViewById(R.id.dialog_close).setOnClickListener(
					peisongTipDialogClick);
			view.findViewById(R.id.zhijiepeisong).setOnClickListener(
					peisongTipDialogClick);
			peisongTipDialog.setView(view, 0, 0, 0, 0);
		}
		peisongTipDialog.show();
	}

	private View.OnClickListener phoneDialogClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.dialog_ok:
				String phone = editText.getText().toString().trim();
				// Accepts only an 11-character string that starts with 1, so ten digits are
				// refused and the dialog stays open. A valid number goes to the server as the
				// remark of status 5.
				if (phone.length() == 11 && phone.startsWith("1")) {
					updateOrderStatus(context, currentPeisongOrderId,
							"5", phone, updateStatusListener, null);
					peisongPhoneDialog.dismiss();
				} else {
					T.t(context, "请输入正确的手机号码");
				}
				break;
			case R.id.dialog_close:
				peisongPhoneDialog.dismiss();
				break;
			}
		}
	};

	private AlertDialog peisongPhoneDialog;

	private void showPeisongPhoneDialog(String orderId) {
		currentPeisongOrderId = orderId;
		if (peisongPhoneDialog == null) {
			peisongPhoneDialog = new AlertDialog.Builder(context).create();
			View rootView = LayoutInflater.from(context).inflate(
					R.layout.dialog_input_delivery_phone, null, false);
			editText = (EditText) rootView.findViewById(R.id.input_phone);
			editText.setInputType(InputType.TYPE_CLASS_PHONE);
			rootView.findViewById(R.id.dialog_close).setOnClickListener(
					phoneDialogClick);
			rootView.findViewById(R.id.dialog_ok).setOnClickListener(
					phoneDialogClick);
			peisongPhoneDialog.setView(rootView, 0, 0, 0, 0);
		}
		peisongPhoneDialog.show();
		// Cleared after every show so that a number typed for an earlier order does not carry
		// over.
		editText.setText(null);
	}

	/**
	 * Confirming sends status 3 and passes this presenter's Handler, so an accepted order can go
	 * straight to printing.
	 */
	public void showAcceptTipDialog(final String orderId,
			final String status, final String remark) {
		new AlertDialog.Builder(context).setTitle("提示").setMessage("您确定要接单吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						updateOrderStatus(context, orderId, "3", remark, updateStatusListener, handler);
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * Posts the status change on an io thread and handles the reply on the main thread. A response
	 * code of 0 is success: status 3 may trigger printing, statuses 3 to 6 each pass a fixed
	 * message to T.t, and the listener gets true. Any other code, or a stream error, gives the
	 * listener false. The listener may be null, and the handler only matters for status 3.
	 */
	public static void updateOrderStatus(final Context context,
			final String orderId, final String status, final String remark, final UpdateStatusListener listener, final Handler handler) {
		ApiServiceManager.get()
				.updateOrderStatus(new UpdateOrderStatusBean(orderId, status, remark))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<UpdateOrderStatusResponse>() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						T.t(context, "操作失败");
						if (listener != null) {
							listener.callBack(status, false);
						}
					}

					@Override
					public void onNext(UpdateOrderStatusResponse response) {
						if (response.getCode() == 0) {
							if (status.equals("3")) {
								T.t(context, "接单成功");
								// Auto-print needs the setting turned on and the context to be a
								// TakeoutMainActivity. From any other screen the accept succeeds
								// without printing.
								if (LoginUtil.getTakeoutAutoPrintBill(context)) {
									if (context instanceof TakeoutMainActivity) {
										if(PrintService.pl().getState() == PrinterClass.STATE_CONNECTED){
											printBill(context, orderId, handler);
										}else{
											new AlertDialog.Builder(context)
											.setTitle("提示")
											.setMessage(
													PrintService.pl().IsOpen() ? "打印机未连接，请检查打印机设置，成功连接后可自动打印订单小票。"
															: "请先在设置-打印设置-蓝牙打印机中打开蓝牙并连接可以打印的蓝牙设备。")
											.setPositiveButton("确定", null).show();
										}
									}
								}
							} else if (status.equals("4")) {
								T.t(context, "已拒绝");
							} else if (status.equals("5")) {
								T.t(context, "已派送");
							} else if (status.equals("6")) {
								T.t(context, "已完成");
							}
							if (listener != null) {
								listener.callBack(status, true);
							}
						} else {
							T.t(context, "操作失败," + response.getMsg());
							if (listener != null) {
								listener.callBack(status, false);
							}
						}
					}
				});
	}

	/**
	 * Receives the status string that was sent and whether it succeeded: true only for response
	 * code 0, and false for other codes and for stream errors.
	 */
	public interface UpdateStatusListener {

		/**
		 * 
		 * @param status
		 *            状态 3接单，4拒绝， 5派送， 6完成
		 * @param isSucc
		 */
		public void callBack(String status, boolean isSucc);
	}

	private static void showPrintFailedDialog(final Context context, final Handler handler) {
		new AlertDialog.Builder(context).setTitle("提示")
				.setMessage("打印失败，请检查打印机设置")
				.setPositiveButton("确定", null).show();
	}

	/**
	 * Stores the order and resets printStatus, then posts one message per copy from a new thread.
	 * Copies go in the fixed order customer, deliverer, retained, kitchen, with counts taken from
	 * the saved PrintConfig and a 1.5 s sleep after each. For example, toCustomer 2 and toKitchen
	 * 1 (others 0) posts 1002 at 0 s, 1002 at 1.5 s and 1005 at 3 s. A count of 0 prints no copy
	 * of that kind.
	 */
	public static void PrintOrder(final Context context,
			DetailInfoEntity order, final Handler handler) {
		printOrder = order;
		printStatus = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Rechecked on the worker thread. If the connection has dropped by now, no message
				// is posted and nothing is shown, not even the failure dialog.
				if (PrintService.pl().getState() == PrinterClass.STATE_CONNECTED) {
					PrintConfig config = LoginUtil
							.getPrintConfig(context);
					for (int i = 0; i < config.getToCustomer(); i++) {
						handler.sendEmptyMessage(1002);
						try {
							Thread.currentThread().sleep(1500);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					for (int i = 0; i < config.getToDeliver(); i++) {
						handler.sendEmptyMessage(1003);
						try {
							Thread.currentThread().sleep(1500);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					for (int i = 0; i < config.getToRetained(); i++) {
						handler.sendEmptyMessage(1004);
						try {
							Thread.currentThread().sleep(1500);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					for (int i = 0; i < config.getToKitchen(); i++) {
						handler.sendEmptyMessage(1005);
						try {
							Thread.currentThread().sleep(1500);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Kitchen layout: a header without customer or payment details, two-column food rows, then the
	 * same closing block as printFooter. Only the final write's result is returned, so the earlier
	 * writes do not affect printStatus.
	 */
	private static boolean printForKitchen(Context context,
			DetailInfoEntity order) {
		PrintService.pl().write(PrinterClass.CMD_INIT_PRINTER);
		PrintService.pl().printText("给后厨专用");
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().write(PrinterClass.CMD_ALIGN_MIDDLE);
		PrintService.pl()
				.printText("#" + order.getDayNumber() + " " + WAI_MAI_NAME);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().write(PrinterClass.CMD_ALIGN_LEFT);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("期望送达：" + order.getSendTime());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("订单编号：" + order.getOrderId());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("菜品名称                    数量");
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		for (TakeOutOrderMenuEntity food : order.getTakeOutOrderMenu()) {
			String foodString = food.getMenuName();
			// Cut the name to fit its column, counted in GB2312 bytes
			while (getBytesLength(foodString) > 13 * 2) {
				foodString = foodString.substring(0, foodString.length() - 1);
			}

			// Pads the name to 26 bytes and right-aligns the count in 6, giving 32, which equals
			// LINE_MAX_LENGTH. For example, a four-character Chinese name is 8 bytes and gets 18
			// spaces, and a count of 2 gets 5 spaces before it.
			for (int i = getBytesLength(foodString); i < 13 * 2; i++) {
				foodString += " ";
			}
			for (int i = 0; i < 6 - getBytesLength("" + food.getOrderCnt()); i++) {
				foodString += " ";
			}
			foodString += food.getOrderCnt();
			PrintService.pl().printText(foodString);
			PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		}
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(order.getMerchantName());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(
				LoginUtil.getMerchantTakeoutPhone(context));
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(
				"#" + order.getDayNumber() + "  " + WAI_MAI_NAME + "  "
						+ Util.dateFormatMDHMS(new Date()));
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("\r\n\r\n");
		return PrintService.pl().write(PrinterClass.CMD_NEWLINE);
	}

	/**
	 * Closing block shared by the three section-based copies: merchant name, saved phone, and a
	 * line with the day number, WAI_MAI_NAME and the current time from Util.dateFormatMDHMS.
	 */
	private static boolean printFooter(Context context,
			DetailInfoEntity order) {

		PrintService.pl().write(PrinterClass.CMD_INIT_PRINTER);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(order.getMerchantName());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(
				LoginUtil.getMerchantTakeoutPhone(context));
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(
				"#" + order.getDayNumber() + "  " + WAI_MAI_NAME + "  "
						+ Util.dateFormatMDHMS(new Date()));
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);

		PrintService.pl().printText("\r\n\r\n");
		return PrintService.pl().write(PrinterClass.CMD_NEWLINE);
	}

	/**
	 * Three-column rows. The name is padded to 18 bytes, the count is right-aligned in 6, and the
	 * price is right-aligned in 6 and then prefixed with the currency sign, so a row fills 30
	 * bytes plus the sign. For example, a price of 12.5 is 4 bytes and gets 2 spaces. If a count
	 * or price is longer than 6 bytes, its pad loop runs zero times and the row grows past the
	 * width.
	 */
	private static boolean printFoodInfo(DetailInfoEntity order) {
		PrintService.pl().write(PrinterClass.CMD_INIT_PRINTER);
		PrintService.pl().printText("菜品名称            数量    金额");
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		for (TakeOutOrderMenuEntity food : order.getTakeOutOrderMenu()) {
			String foodString = food.getMenuName();
			// Cut the name to fit its column, counted in GB2312 bytes
			while (getBytesLength(foodString) > 9 * 2) {
				foodString = foodString.substring(0, foodString.length() - 1);
			}

			for (int i = getBytesLength(foodString); i < 9 * 2; i++) {
				foodString += " ";
			}
			for (int i = 0; i < 6 - getBytesLength("" + food.getOrderCnt()); i++) {
				foodString += " ";
			}
			foodString += food.getOrderCnt();
			for (int i = 0; i < 6 - getBytesLength("" + food.getOrderPrice()); i++) {
				foodString += " ";
			}
			foodString += "￥" + food.getOrderPrice();
			PrintService.pl().printText(foodString);
			PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		}
		// Each total line keeps the label plus spaces at 30 bytes before the currency sign, so the
		// amounts end in one column: 6 + 24 for each fee, 8 + 21 plus the minus sign for the
		// discount, and 4 + 26 for the total.
		String line = "餐盒费";
		for (int i = 0; i < 24 - getBytesLength("" + order.getFoodBoxPrice()); i++) {
			line += " ";
		}
		line += "￥" + order.getFoodBoxPrice();
		PrintService.pl().printText(line);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		line = "配送费";
		for (int i = 0; i < 24 - getBytesLength("" + order.getSendPrice()); i++) {
			line += " ";
		}
		line += "￥" + order.getSendPrice();
		PrintService.pl().printText(line);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		line = "优惠金额";
		for (int i = 0; i < 21 - getBytesLength("" + order.getDiscountPrice()); i++) {
			line += " ";
		}
		line += "-￥" + order.getDiscountPrice();
		PrintService.pl().printText(line);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		line = "合计";
		for (int i = 0; i < 26 - getBytesLength("" + order.getActualPriceTotal()); i++) {
			line += " ";
		}
		line += "￥" + order.getActualPriceTotal();
		PrintService.pl().printText(line);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		// The paid note is right-aligned. Restoring left alignment is the last write, and its
		// result becomes the section's status.
		PrintService.pl().write(PrinterClass.CMD_ALIGN_RIGHT);
		PrintService.pl().printText("顾客已付款");
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);

		return PrintService.pl().write(PrinterClass.CMD_ALIGN_LEFT);
	}

	/**
	 * Public, unlike the other section printers. Prints the copy's title, the centred day number
	 * with WAI_MAI_NAME and the payment label, then name, address, phone, expected time, order id
	 * and order time between dividers.
	 */
	public static boolean printHeader(String title, DetailInfoEntity order) {
		PrintService.pl().write(PrinterClass.CMD_INIT_PRINTER);
		PrintService.pl().printText(title);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().write(PrinterClass.CMD_ALIGN_MIDDLE);
		PrintService.pl()
				.printText("#" + order.getDayNumber() + " " + WAI_MAI_NAME);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		// payMod values 0 to 3 each pick a fixed label; any other value, including a negative one,
		// gets the generic online-payment label.
		PrintService.pl().printText(
				"【"
						+ (order.getPayMod() == 0 ? "柜台支付"
								: (order.getPayMod() == 1 ? "余额支付"
										: order.getPayMod() == 2 ? "微信支付"
												: order.getPayMod() == 3 ? "支付宝支付"
														: "在线支付")) + "】");
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().write(PrinterClass.CMD_ALIGN_LEFT);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("姓名：" + order.getReceivingName());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(
				"地址：" + order.getReceivingAddressTitle()
						+ order.getReceivingAddressDetail());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("电话：" + order.getReceivingMsisdn());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("期望送达：" + order.getSendTime());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("订单编号：" + order.getOrderId());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText("下单时间：" + order.getOrderTime());
		PrintService.pl().write(PrinterClass.CMD_NEWLINE);
		PrintService.pl().printText(DIVIDER);

		return PrintService.pl().write(PrinterClass.CMD_NEWLINE);
	}

	/**
	 * Byte length in GB2312, used as the printed width by all the padding loops: ASCII characters
	 * count 1 byte and GB2312 Chinese characters count 2.
	 */
	private static int getBytesLength(String msg) {
		return msg.getBytes(Charset.forName("GB2312")).length;
	}

}
