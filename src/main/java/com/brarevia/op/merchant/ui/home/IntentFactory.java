/*
 * Builds Intents that open server web pages in the app's web-view screen. Each URL is made from
 * Constants.SERVER_URL, a page path, and query parameters taken from the user LoginUtil has saved
 * when the method runs. Single pages go through WebViewIntentBuilder2 with a title and URL, and
 * some also pass a second URL ending in an empty searchText parameter. Tabbed screens fill a
 * WebViewInfo whose options list holds one WebViewInfo per tab, with RightButton entries attached
 * per page. HomeMenuUtil uses these to give home menu items their intents.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bean.Laa;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.ui.base.RightButton;
import com.brarevia.op.merchant.ui.base.WebViewInfo;
import com.brarevia.op.merchant.ui.base.WebViewIntentBuilder2;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class IntentFactory {

	public static Intent createOrderIntent(Context context) {
		// The four-argument builder pairs the page with a prompt string and with the same URL
		// ending in an empty searchText parameter.
		MerchantUser user = LoginUtil.getSavedUser(context);
		return new WebViewIntentBuilder2(context, 
				"交易订单", Constants.SERVER_URL
				+ "webapp/merchantapp/payment_orders.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&employeeNo="+user.getEmpNo()
				+ "&employeeId="+user.getUserId(), 
				"请输入手机号、会员卡号", Constants.SERVER_URL
				+ "webapp/merchantapp/payment_orders.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&employeeNo="+user.getEmpNo()
				+ "&employeeId="+user.getUserId()
				+ "&searchText=").getIntent();
	}
	
	public static Intent createMsgCenterIntent(Context context, boolean showTabCoupon, String orderId) {
		MerchantUser user = LoginUtil.getSavedUser(context);
		// A null or empty orderId attaches no follow-up intent; otherwise an order detail page is
		// set as nextIntent.
		Intent next = TextUtils.isEmpty(orderId) ? null : createOrderDetailIntent(context, orderId);
		WebViewInfo info = new WebViewInfo();
		// showTabCoupon is sent as showCoupon=1 or 0.
		info.url = Constants.SERVER_URL
				+ "webapp/merchantapp/msg_center.html?showCoupon=" + (showTabCoupon ? 1 : 0)
				+ "&merchantId="+user.getMerchantId()
				+ "&employeeNo="+user.getEmpNo()
				+ "&employeeId="+user.getUserId();
		info.name = "消息中心";
		info.nextIntent = next;
		return new WebViewIntentBuilder2(context, info).getIntent();
	}
	
	public static boolean isMsgCenterUrl(String url) {
		// Null or empty gives false. Otherwise this is a substring test, so any host or query
		// string around the page path still matches.
		return !TextUtils.isEmpty(url) && url.contains("webapp/merchantapp/msg_center.html");
	}
	
	public static Intent createOrderDetailIntent(Context context, String orderId) {
		return createSimpleIntent(context,
				"订单详情", Constants.SERVER_URL
				+ "/webapp/membercard/order_detail.html"
				+ "?isMerchantApp=1"
				+ "&orderid=" + orderId);
	}
	
	/**
	 * Title-and-URL form of the builder, with no search URL and no tabs.
	 */
	public static Intent createSimpleIntent(Context context, String title, String url) {
		return new WebViewIntentBuilder2(context, title, url).getIntent();
	}
	
	public static Intent createCrmIntent(Context context, boolean isOnlinePayTab) {
		MerchantUser user = LoginUtil.getSavedUser(context);
		WebViewInfo webViewInfo = new WebViewInfo();
		// This is an index into options below: true opens the second tab, the online payment
		// report, and false opens the first.
		webViewInfo.defaultOptionIndex = isOnlinePayTab ? 1 : 0;
		ArrayList<WebViewInfo> options = new ArrayList<>();
		WebViewInfo tab1 = new WebViewInfo();
		tab1.name = "财务总表";
		tab1.url = Constants.SERVER_URL
				+ "webapp/merchantapp/daily_report.html"
				+ "?merchantId="+user.getMerchantId();
		// The first two tabs get a time button; the third instead gets a button that opens its
		// history page.
		tab1.addRightButton(RightButton.createTimeRightButton());
		options.add(tab1);
		
		WebViewInfo tab2 = new WebViewInfo();
		tab2.name = "在线支付报表";
		tab2.url = Constants.SERVER_URL
				+ "webapp/merchantapp/crm_online_pay.html"
				+ "?merchantId="+user.getMerchantId();
		tab2.addRightButton(RightButton.createTimeRightButton());
		options.add(tab2);
		
		WebViewInfo tab3 = new WebViewInfo();
		tab3.name = "客流探测报表";
		tab3.url = Constants.SERVER_URL
				+ "webapp/merchantapp/crm_probe.html"
				+ "?merchantId="+user.getMerchantId();
		tab3.addRightButton(RightButton.createSimpleUrlRightButton(
				Constants.SERVER_URL
				+ "webapp/merchantapp/crm_probe_history.html"
				+ "?merchantId="+user.getMerchantId(), "客流探测历史数据", "历史", R.drawable.btn_right_button_history));
		options.add(tab3);
		webViewInfo.options = options;
		return new WebViewIntentBuilder2(context, webViewInfo).getIntent();
	}

	public static Intent createPointExcIntent(Context context) {
		MerchantUser user = LoginUtil.getSavedUser(context);
		return new WebViewIntentBuilder2(context, 
				"积分兑换", Constants.SERVER_URL
				+ "webapp/merchantapp/point_exchange.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&userName="+user.getRealName(), 
				"请输入手机号、会员卡号", Constants.SERVER_URL
				+ "webapp/merchantapp/point_exchange.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&userName="+user.getRealName()
				+ "&searchText=").getIntent();
	}
	
	public static Intent createRankIntent(Context context, boolean isShowMerchantRank) {
		MerchantUser user = LoginUtil.getSavedUser(context);
		// Both tabs use the same parameters. isShowMerchantRank goes to each as showMerchantRank=1
		// or 0, and role is added by string concatenation of getRole().
		WebViewInfo info = new WebViewInfo();
		ArrayList<WebViewInfo> options = new ArrayList<>();
		WebViewInfo salesRankInfo = new WebViewInfo();
		salesRankInfo.name = "销售排行";
		salesRankInfo.addRightButton(RightButton.createTimeRightButton());
		salesRankInfo.url = Constants.SERVER_URL
				+ "webapp/merchantapp/ranks.html"
				+ "?userId="+user.getUserId()
				+ "&role="+user.getRole()
				+ "&merchantId="+user.getMerchantId()
				+ "&showMerchantRank="+(isShowMerchantRank ? 1 : 0);
		options.add(salesRankInfo);
		
		WebViewInfo pointRankInfo = new WebViewInfo();
		pointRankInfo.name = "积分兑换排行";
		pointRankInfo.addRightButton(RightButton.createTimeRightButton());
		pointRankInfo.url = Constants.SERVER_URL
				+ "webapp/merchantapp/point_exchange_ranks.html"
				+ "?userId="+user.getUserId()
				+ "&role="+user.getRole()
				+ "&merchantId="+user.getMerchantId()
				+ "&showMerchantRank="+(isShowMerchantRank ? 1 : 0);
		options.add(pointRankInfo);
		
		info.options = options;
		return new WebViewIntentBuilder2(context, info).getIntent();
	}

	public static Intent createActyExcIntent(Context context, List<Laa> laas) {
		MerchantUser user = LoginUtil.getSavedUser(context);
		
		// Null and empty lists are treated alike, leaving only the first tab.
		List<Laa> laaList = laas == null || laas.size() == 0 ? new ArrayList<Laa>() : laas;
		// A single search button, with status=-1, is shared by every tab below.
		RightButton rightBtn = RightButton.createSearchRightButton(Constants.SERVER_URL
				+ "webapp/merchantapp/prize.html"
				+ "?status=-1"
				+ "&merchantId="+user.getMerchantId()
				+ "&userName="+user.getRealName()
				+ "&searchText=", 
				"输入手机号、会员卡号、门店名称");
		ArrayList<WebViewInfo> options = new ArrayList<>();
		WebViewInfo tab1 = new WebViewInfo();
		tab1.name = "全部活动";
		// activityId=-1 marks the all-activities tab. The loop then adds one tab per Laa with its
		// own ID, so two entries give three tabs in total.
		tab1.url = Constants.SERVER_URL
				+ "webapp/merchantapp/prize.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&userName="+user.getRealName()
				+ "&activityId=-1";
		tab1.addRightButton(rightBtn);
		options.add(tab1);
		
		for (Laa laa : laaList) {
			WebViewInfo tab = new WebViewInfo();
			tab.name = laa.getTITLE();
			tab.url = Constants.SERVER_URL
					+ "webapp/merchantapp/prize.html"
					+ "?merchantId="+user.getMerchantId()
					+ "&userName="+user.getRealName()
					+ "&activityId="+laa.getID();
			tab.addRightButton(rightBtn);
			options.add(tab);
		}
		WebViewInfo info = new WebViewInfo();
		// Only the tabs carry names and URLs; the outer info sets neither.
		info.options = options;
		
		return new WebViewIntentBuilder2(context, info).getIntent();
	}
	
	public static Intent createMyTipIntent(Context context) {
		MerchantUser user = LoginUtil.getSavedUser(context);
		
		WebViewInfo info = new WebViewInfo();
		info.name = "我的打赏";
		info.url = Constants.SERVER_URL
				+ "/webapp/merchantapp/reward_record.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&employeeId="+user.getUserId();
		// Adds two buttons, for the ranking and statistics pages, each with the same merchant and
		// employee parameters as the main page.
		info.addRightButton(RightButton.createSimpleUrlRightButton(
				Constants.SERVER_URL
				+ "/webapp/merchantapp/reward_rank.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&employeeId="+user.getUserId(), "打赏排行", R.drawable.btn_tip_rank));
		info.addRightButton(RightButton.createSimpleUrlRightButton(
				Constants.SERVER_URL
				+ "/webapp/merchantapp/reward_statistics.html"
				+ "?merchantId="+user.getMerchantId()
				+ "&employeeId="+user.getUserId(), "打赏统计", R.drawable.btn_tip_statistics));
		return new WebViewIntentBuilder2(context, info).getIntent();
	}
	
}
