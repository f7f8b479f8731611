/*
 * Builds the home screen's menu items and keeps a per-user display order for them in shared
 * preferences. initMenuList creates every item the user's role allows, each with its icon and the
 * intent it launches. getMenuList then arranges those items by the stored order, which getOrder
 * reads and resets to DEFAULT_ORDER after an app update. A drag in the grid reaches
 * onDragPositionsChanged, which rewrites that order through saveOrder, so the next getMenuList
 * call reflects it.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brarevia.op.merchant.ui.couponauth.CouponHisActivity;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.ui.prize.PrizeActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.Util;
import com.google.zxing.decoding.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuUtil {
	
	/**
	 * Menu ids, matched against HomeMenuItem.getId(). Each must be distinct, since ordering and
	 * drag handling look items up by id.
	 */
	public static int MENU_ORDER = 1;
	public static int MENU_COUPON = 2;
	public static int MENU_POINT_EXCHANGE = 3;
	public static int MENU_EVENT_PRIZE = 4;
	public static int MENU_RANK = 5;
	public static int MENU_CRM = 6;
	public static int MENU_MSG_CENTER = 7;
	public static int MENU_MY_TIP = 8;
	public static int MENU_COUPON_HIS = 9;
	/**
	 * Used on first run, after each app update and when no order is stored. It lists all nine ids;
	 * an id left out here would leave that menu out of getMenuList.
	 */
	public static int[] DEFAULT_ORDER = new int[]{
		MENU_ORDER, MENU_COUPON, MENU_POINT_EXCHANGE, MENU_EVENT_PRIZE, MENU_MY_TIP,
		MENU_RANK, MENU_CRM, MENU_MSG_CENTER, MENU_COUPON_HIS
	};
	
	public static List<HomeMenuItem> getMenuList(Context context, MerchantUser user) {
		List<HomeMenuItem> unorderedList = initMenuList(context, user);
		List<HomeMenuItem> list = new ArrayList<>();
		int[] order = getOrder(context, user);
		// Takes the first item with each id in stored order. Ids with no item, such as MENU_CRM
		// for a WAITER, are skipped, and items whose id is not in the order are left out.
		for (int item : order) {
			for (HomeMenuItem menu : unorderedList) {
				if (menu.getId() == item) {
					list.add(menu);
					break;
				}
			}
		}
		return list;
	}
	
	/**
	 * fromPosition and toPosition index the menu as shown (getMenuList), which may lack ids of the
	 * stored order (a WAITER has no MENU_CRM). The moved id goes next to the id it was dropped on,
	 * so the stored order keeps the ids not shown. Example: {1,2,3} moved from 0 to 2 becomes
	 * {2,3,1}.
	 */
	public static void onDragPositionsChanged(Context context, MerchantUser user, int fromPosition, int toPosition) {
		int[] order = getOrder(context, user);
		List<HomeMenuItem> shown = getMenuList(context, user);
		ArrayList<Integer> list = new ArrayList<>();
		for (int item : order) {
			list.add(item);
		}
		Integer movedId = shown.get(fromPosition).getId();
		// movedId is an Integer, so this calls remove(Object) and deletes by value; an int here
		// would remove by index.
		list.remove(movedId);
		// After the removal, a forward move inserts after the target and a backward move inserts
		// before it. Example: {1,2,3} from 2 to 0 removes 3, finds 1 at index 0, adds 0 and gives
		// {3,1,2}.
		list.add(list.indexOf(shown.get(toPosition).getId()) + (fromPosition < toPosition ? 1 : 0), movedId);
		int[] savedOrder = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			savedOrder[i] = list.get(i).intValue();
		}
		saveOrder(context, user, savedOrder);
	}
	
	private static void saveOrder(Context context, MerchantUser user, int[] order) {
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// The key carries the user id, so each account keeps its own order.
		edit.putString("home_menu_order"+user.getUserId(), Util.objToString(order));
		// Stamping the current version code keeps getOrder from resetting again until the next
		// update.
		edit.putInt("last_version", Util.getVersionCode(context));
		edit.apply();
	}
	
	private static int[] getOrder(Context context, MerchantUser user) {
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		// A missing value reads as 0, which is below any positive version code, so a fresh install
		// also takes the reset branch.
		int lastVersion = sp.getInt("last_version", 0);
		int[] order;
		// After an app update the saved order is reset to the default one
		if (lastVersion < Util.getVersionCode(context)) {
			// The default is stored for the user LoginUtil has saved, not the user passed in.
			// last_version is one key for all users, so once stamped, other users' stored orders
			// are read as they are.
			MerchantUser savedUser = LoginUtil.getSavedUser(context);
			saveOrder(context, savedUser, DEFAULT_ORDER);
			order = DEFAULT_ORDER;
		} else {
			order = (int[]) Util.stringToObj(sp.getString("home_menu_order"+user.getUserId(), ""));
			if (order == null || order.length == 0) {
				// The shared DEFAULT_ORDER array itself is returned, so callers must only read it.
				order = DEFAULT_ORDER;
			}
		}
		return order;
	}
	
	private static List<HomeMenuItem> initMenuList(Context context, MerchantUser user) {
		List<HomeMenuItem> list = new ArrayList<>();
		HomeMenuItem orderMenu = new HomeMenuItem(
				getId(context, "home_menu_consumption"), "支付订单", null, MENU_ORDER);
		// Intents are built on every call, using the user LoginUtil has saved at that moment.
		orderMenu.setIntent(IntentFactory.createOrderIntent(context));
		list.add(orderMenu);
		HomeMenuItem msgCenterMenu = new HomeMenuItem(
				getId(context, "home_menu_msg_center"), "消息中心", null, MENU_MSG_CENTER);
		msgCenterMenu.setIntent(IntentFactory.createMsgCenterIntent(context, false, null));
		list.add(msgCenterMenu);
		
		
		HomeMenuItem couponMenu = new HomeMenuItem(
				getId(context, "home_menu_coupon"), "扫一扫", null, MENU_COUPON);
		couponMenu.setIntent(new Intent(context, MipcaActivityCapture.class));
		list.add(couponMenu);
		HomeMenuItem eventPrizeMenu = new HomeMenuItem(
				getId(context, "home_menu_prize"), "活动奖品", null, MENU_EVENT_PRIZE);
		eventPrizeMenu.setIntent(new Intent(context, PrizeActivity.class));
		list.add(eventPrizeMenu);
		HomeMenuItem pointExcMenu = new HomeMenuItem(
				getId(context, "home_menu_point"), "积分兑换", null, MENU_POINT_EXCHANGE);
		pointExcMenu.setIntent(IntentFactory.createPointExcIntent(context));
		list.add(pointExcMenu);
		HomeMenuItem myTipMenu = new HomeMenuItem(
				getId(context, "home_menu_my_tip"), "我的打赏", null, MENU_MY_TIP);
		myTipMenu.setIntent(IntentFactory.createMyTipIntent(context));
		list.add(myTipMenu);
		HomeMenuItem salesRankMenu = new HomeMenuItem(
				getId(context, "home_menu_rank"), "排行榜", null, MENU_RANK);
		salesRankMenu.setIntent(IntentFactory.createRankIntent(context, false));
		list.add(salesRankMenu);
		// WAITER accounts get no report menu, so getMenuList skips MENU_CRM for them.
		if (user.getRole() != MerchantUser.Role.WAITER) {
			HomeMenuItem crmMenu = new HomeMenuItem(
					getId(context, "home_menu_crm"), "报表统计", null, MENU_CRM);
			crmMenu.setIntent(IntentFactory.createCrmIntent(context, false));
			list.add(crmMenu);
		}
		HomeMenuItem couponHisMenu = new HomeMenuItem(
				getId(context, "home_menu_coupon_his"), "送券记录", null, MENU_COUPON_HIS);
		couponHisMenu.setIntent(new Intent(context, CouponHisActivity.class));
		list.add(couponHisMenu);
		
		return list;
	}
	
	private static int getId(Context context, String name) {
        // getIdentifier returns 0 when no drawable of that name exists in the application package.
        return context.getResources().getIdentifier(name, "drawable", context.getApplicationContext().getPackageName());
    }
}
