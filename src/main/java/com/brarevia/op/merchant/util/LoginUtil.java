/*
 * Keeps the logged-in merchant user and the logout, remember-password and auto-login flags in the
 * shared preferences file "sp_name", and runs the login request whose progress and outcome go out
 * as sticky LoginResult events on the default EventBus. startLoginSticky posts BEING_LOGIN, sends
 * the login call on a new thread, and turns the reply into LOGIN_FAIL or, through
 * processLoginSuccess, a saved MerchantUser that also sets Constants.MERCHANT_ID and starts push
 * binding. isLogin reads back what login saves and what logoutPopup clears. Takeout settings live
 * in a second file named from "sp_name" plus the saved user's id, so they follow whichever user
 * was saved last.
 */
package com.brarevia.op.merchant.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.brarevia.op.merchant.OPMApplication;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.LoginBean;
import com.brarevia.op.merchant.bean.response.LoginResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.component.baidupush.PushController;
import com.brarevia.op.merchant.ui.base.BaseActivity;
import com.brarevia.op.merchant.ui.login.LoginActivity;
import com.brarevia.op.merchant.ui.login.MerchantUser;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class LoginUtil
{
	private static String TAG = LoginUtil.class.getSimpleName();

	/**
	 * Event carried over EventBus: a status, a message for display, and a user only on success.
	 */
	public static class LoginResult
	{
		/**
		 * These initial values are always overwritten, since every constructor chains to the
		 * three-argument one.
		 */
		private LoginStatus status = LoginStatus.NOT_LOGIN;
		private String loginMsg = "未登录";
		private MerchantUser user = null;

		public LoginResult(LoginStatus status, String loginMsg, MerchantUser user)
		{
			super();
			this.status = status;
			this.loginMsg = loginMsg;
			this.user = user;
		}

		public LoginResult(LoginStatus status, String loginMsg)
		{
			this(status, loginMsg, null);
		}

		/**
		 * A user alone means success, so status is fixed to LOGIN_SUCCESS.
		 */
		public LoginResult(MerchantUser user)
		{
			this(LoginStatus.LOGIN_SUCCESS, "登录成功", user);
		}

		public LoginResult()
		{
			this(LoginStatus.NOT_LOGIN, "未登录", null);
		}

		public LoginStatus getStatus()
		{
			return status;
		}

		/**
		 * Status is the only field that can change after construction.
		 */
		public void setStatus(LoginStatus status)
		{
			this.status = status;
		}

		public String getLoginMsg()
		{
			return loginMsg;
		}

		public MerchantUser getUser()
		{
			return user;
		}

	}

	/**
	 * startLoginSticky posts BEING_LOGIN first, then exactly one of LOGIN_FAIL or LOGIN_SUCCESS;
	 * NOT_LOGIN comes only from the default constructor.
	 */
	public static enum LoginStatus
	{
		NOT_LOGIN, BEING_LOGIN, LOGIN_FAIL, LOGIN_SUCCESS
	}

	/**
	 * Holds the latest request started by startLoginSticky so cancel can unsubscribe it.
	 */
	private Subscription loginSubscription;

	private LoginUtil()
	{
	}

	public static LoginUtil getInstance()
	{
		return InstanceClass.instance;
	}

	/**
	 * Holder class: the instance is built when InstanceClass is first loaded, on the first
	 * getInstance call, and class initialization makes concurrent first calls see the same object.
	 */
	private static class InstanceClass
	{
		static LoginUtil instance = new LoginUtil();
	}

	public static void saveUser(Context context, MerchantUser user)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// The whole user, password included, is serialized to one string under "logined_user";
		// apply updates the in-memory preferences at once and writes to disk later.
		editor.putString("logined_user", Util.objToString(user));
		editor.apply();
	}

	public static MerchantUser getSavedUser(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		String savedUser = sp.getString("logined_user", null);
		// Null when nothing was saved; otherwise the string is turned back into an object and cast
		// to MerchantUser.
		return savedUser != null ? (MerchantUser) Util.stringToObj(savedUser) : null;
	}

	public static void clearSavedUser(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.remove("logined_user");
		editor.apply();
	}

	/**
	 * Keeps the saved user but blanks the password, which makes isLogin return false from then on.
	 */
	public static void clearSavedPwd(Context context)
	{
		MerchantUser user = getSavedUser(context);
		if (user != null)
		{
			user.setPassword("");
			saveUser(context, user);
		}
	}

	//记住密码
	public static boolean isRememberPWD(Context context)
	{
		// Defaults to true when never set.
		return getBoolean(context, "rember_pwd", true);
	}

	//自动登陆
	public static boolean isAutoLogin(Context context)
	{
		return getBoolean(context, "auto_login", true);
	}

	//退出登录
	public static boolean isLogout(Context context)
	{
		//默认退出登录
		return getBoolean(context, "logout", true);
	}

	public static void setLogout(Context context, boolean logout)
	{
		saveBoolean(context, "logout", logout);
	}

	public static void setRememberPWD(Context context, boolean rememberPwd)
	{
		saveBoolean(context, "rember_pwd", rememberPwd);
	}

	public static void setAutoLogin(Context context, boolean autoLogin)
	{
		saveBoolean(context, "auto_login", autoLogin);
	}

	private static void saveBoolean(Context context, String key, boolean value)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	private static boolean getBoolean(Context context, String key, boolean def)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		return sp.getBoolean(key, def);
	}

	public static void setAvatar(String avatar)
	{
		// Read, change one field, write back the whole user.
		MerchantUser user = LoginUtil.getSavedUser(OPMApplication.context);
		user.setAvatarUrl(avatar);
		LoginUtil.saveUser(OPMApplication.context, user);
	}

	public static void setNickName(String nickName)
	{
		MerchantUser user = LoginUtil.getSavedUser(OPMApplication.context);
		user.setNickName(nickName);
		LoginUtil.saveUser(OPMApplication.context, user);
	}

	/**
	 * 弹出确认对话框，确认后退出登录并返回登录页
	 */
	public static void logoutPopup(final Activity context)
	{
		// Posted to the UI thread so the dialog can be requested from any thread.
		context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The logout flag is set first so isLogin reports logged out; push is
							// then unbound and stopped and PushMsgController's clearRAM runs
							// before the screen switch.
							LoginUtil.setLogout(context, true);
							PushController.getInstance().unbind();
							PushController.getInstance().stop();
							PushMsgController.getInstance().clearRAM(context);
							Intent intent = new Intent(context, LoginActivity.class);
							((BaseActivity) context).finishAllActivities(LoginActivity.class);
							// Other activities are finished except LoginActivity, then the login
							// screen starts and this activity finishes too.
							context.startActivity(intent);
							context.finish();
						}
					}).setNegativeButton("取消", null);
					builder.setMessage("确定退出登录？");
					builder.create().show();
				} catch (Exception e)
				{
					// Any exception while building or showing the dialog is printed and dropped.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 根据 isLogout 和保存的用户密码判断是否已登录
	 * 未登陆时应该显示的是登陆页
	 */
	public static boolean isLogin(Context context)
	{
		// All three must hold: the logout flag is false, a user is saved, and its password is
		// non-empty; e.g. after clearSavedPwd the password is "" and the result is false.
		return !isLogout(context) && LoginUtil.getSavedUser(context) != null
				&& !TextUtils.isEmpty(LoginUtil.getSavedUser(context).getPassword());
	}

	public void cancel()
	{
		// No-op before the first login attempt.
		if (loginSubscription != null)
		{
			loginSubscription.unsubscribe();
		}
	}

	public void startLoginSticky()
	{
		startLoginSticky(null, null);
	}

	public void startLoginSticky(String userName, String pwd)
	{
		String mUserName;
		String mPwd;
		// If either argument is empty, both name and password come from the saved user, never a
		// mix; e.g. ("a", "") uses the saved name and saved password.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd))
		{
			MerchantUser user = LoginUtil.getSavedUser(OPMApplication.context);
			mUserName = user.getName();
			mPwd = user.getPassword();
		} else
		{
			mUserName = userName;
			mPwd = pwd;
		}
		// Sticky posting lets a subscriber that registers later still get the latest state;
		// BEING_LOGIN goes out before the request starts.
		EventBus.getDefault().postSticky(new LoginResult(LoginStatus.BEING_LOGIN, "正在登录中"));
		LoginBean loginBean = new LoginBean(mUserName, mPwd);
		// Final copies captured by the anonymous Subscriber below.
		final String finalUserName = mUserName;
		final String finalPwd = mPwd;
		// subscribeOn runs the call on a new thread and nothing switches back, so onNext and
		// onError, including processLoginSuccess and the posts, run off the main thread.
		loginSubscription = ApiServiceManager.get().login(loginBean).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<LoginResponse>()
		{
			@Override
			public void onCompleted()
			{

			}

			@Override
			public void onError(Throwable e)
			{
				// Every error maps to LOGIN_FAIL with the same network message.
				EventBus.getDefault().postSticky(new LoginResult(LoginStatus.LOGIN_FAIL, "登录失败,请检查网络"));
			}

			@Override
			public void onNext(LoginResponse loginResponse)
			{
				EventBus.getDefault().postSticky(getLoginResultByResponse(finalUserName, finalPwd, loginResponse));
			}
		});
	}

	private LoginResult getLoginResultByResponse(String userName, String pwd, LoginResponse response)
	{
		LoginResult result;
		// Any code other than Response.SUCCESS fails with the server's own message, and nothing is
		// saved.
		if (response.getRESULT_CODE() != Response.SUCCESS)
		{
			result = new LoginResult(LoginStatus.LOGIN_FAIL, response.getMSG());
		} else
		{
			result = new LoginResult(processLoginSuccess(userName, pwd, OPMApplication.context, response));
		}
		return result;
	}

	private MerchantUser processLoginSuccess(String name, String pwd, Context context, LoginResponse response)
	{
		// Sets the shared static merchant id before the user is built, so other code reading
		// Constants sees the new merchant.
		Constants.MERCHANT_ID = response.getMERCHANT_ID();
		MerchantUser user = new MerchantUser();
		user.setName(name);
		user.setMerchantId(response.getMERCHANT_ID());
		user.setPassword(pwd);
		user.setUserId(response.getUSER_ID());
		user.setEmpNo(response.getEMP_NO());
		user.setMerchantName(response.getMERCHANT_NAME());
		user.setRealName(response.getREL_NAME());
		user.setAppId(response.getAPP_ID());
		user.setParentAppId(response.getPARENT_APP_ID());
		user.setParentMerchantId(response.getPARENT_MERCHANT_ID());
		user.setNickName(response.getNickName());
		user.setPhoneNum(response.getPhoneNum());
		user.setAvatarUrl(response.getAvatar());

		// Permission flags and role are set only when the list is non-empty, otherwise
		// MerchantUser keeps its own defaults. Each flag tests for the exact code string including
		// its single quotes. Role: HEADQUARTERS when merchant id equals parent merchant id, else
		// MANAGER when 'day_crm' is present, else WAITER.
		if (response.getPERMISSIONS() != null && response.getPERMISSIONS().size() > 0)
		{
			user.setConsumptionPermission(response.getPERMISSIONS().contains("'6001'"));
			user.setDishOrderListPermission(response.getPERMISSIONS().contains("'4001'"));
			user.setUseCouponPermission(response.getPERMISSIONS().contains("'6002'"));
			user.setLaaPermission(response.getPERMISSIONS().contains("'5019'"));
			user.setCrmPermission(response.getPERMISSIONS().contains("'day_crm'"));
			if (response.getMERCHANT_ID().equals(response.getPARENT_MERCHANT_ID()))
			{
				user.setRole(MerchantUser.Role.HEADQUARTERS);
			} else if (response.getPERMISSIONS().contains("'day_crm'"))
			{
				user.setRole(MerchantUser.Role.MANAGER);
			} else
			{
				user.setRole(MerchantUser.Role.WAITER);
			}
		}
		// Takeout replaces whatever role was chosen above.
		if (response.isTakeout())
		{
			user.setRole(MerchantUser.Role.TAKEOUT);

		}

		// The user is saved before push is started and bound.
		saveUser(context, user);
		PushController.getInstance().start();
		PushController.getInstance().bindUser();
		return user;
	}

	//------------------------外卖功能，处理和缓存---------------------------------//

	//保存商家外卖配置信息
	public static void saveMerchantTakeoutConfigInfo(Context context, SelectTofMerchantConfigOne configOne)
	{
		// Per-user file: "sp_name" followed by the saved user's id, so each user has its own
		// takeout settings.
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("takeout_info", Util.objToString(configOne));
		editor.apply();
	}

	//获取商家外卖配置信息
	public static SelectTofMerchantConfigOne getMerchantTakeoutConfigInfo(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		String savedConfig = sp.getString("takeout_info", null);
		return savedConfig != null ? (SelectTofMerchantConfigOne) Util.stringToObj(savedConfig) : null;
	}

	//获取商家经纬度
	public static double[] getMerchantLatLong(Context context)
	{
		double[] latLong =
				{0, 0};
		SelectTofMerchantConfigOne config = getMerchantTakeoutConfigInfo(context);
		String latLongString = config.getTofMerchantConfig().getMerchantLatLong();
		if (!TextUtils.isEmpty(latLongString) && latLongString.contains(","))
		{
			// E.g. "30.5,120.1" gives [30.5, 120.1]; "30.5," splits to one element, so latLong[0]
			// is set, reading index 1 throws and is caught, and latLong[1] stays 0. Parts after
			// the second are ignored.
			String[] latLongStringArray = latLongString.split(",");
			try
			{
				latLong[0] = Double.valueOf(latLongStringArray[0]);
				latLong[1] = Double.valueOf(latLongStringArray[1]);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return latLong;
	}

	//是否已保存商家打印配置
	public static boolean isPrintConfigSaved(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		String savedPrintConfig = sp.getString("takeout_print_info", null);
		// Counts as saved only for a non-empty stored string.
		return !TextUtils.isEmpty(savedPrintConfig);
	}

	//保存商家打印配置
	public static void savePrintConfig(Context context, SelectTofMerchantConfigOne.PrintConfig printConfig)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("takeout_print_info", Util.objToString(printConfig));
		editor.apply();
	}

	//获取商家打印配置
	public static SelectTofMerchantConfigOne.PrintConfig getPrintConfig(Context context)
	{
		// A fresh default is returned when nothing is stored or any step, the user lookup
		// included, throws.
		SelectTofMerchantConfigOne.PrintConfig printConfig = new SelectTofMerchantConfigOne.PrintConfig();
		try
		{
			SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
			String savedPrintConfig = sp.getString("takeout_print_info", null);
			if (!TextUtils.isEmpty(savedPrintConfig))
			{
				printConfig = (SelectTofMerchantConfigOne.PrintConfig) Util.stringToObj(savedPrintConfig);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return printConfig;
	}

	//保存蓝牙信息
	public static void saveBluetoothInfo(Context context, String name, String address)
	{
		// Stored in the shared "sp_name" file, not the per-user one, so it stays across user
		// changes; getBluetoothAddress reads the same "takeout__bluetooth_address" key.
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("takeout_bluetooth_name", name);
		editor.putString("takeout__bluetooth_address", address);
		editor.apply();
	}

	//获得蓝牙名称
	public static String getBluetoothName(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		// Empty string when never saved.
		return sp.getString("takeout_bluetooth_name", "");
	}

	//获得蓝牙地址
	public static String getBluetoothAddress(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
		return sp.getString("takeout__bluetooth_address", "");
	}

	//保存商家外卖拨打电话
	public static void saveMerchantTakeoutPhone(Context context, String phone)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("takeout_info_merchant_phone", phone);
		editor.apply();
	}

	//获取商家外卖拨打电话
	public static String getMerchantTakeoutPhone(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		return sp.getString("takeout_info_merchant_phone", "");
	}

	//保存商家外卖震动
	public static void saveTakeoutVibrate(Context context, boolean isVibrate)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("takeout_vibrate", isVibrate);
		editor.apply();
	}

	//获取商家外卖震动
	public static boolean getTakeoutVibrate(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		// Vibration defaults to off.
		return sp.getBoolean("takeout_vibrate", false);
	}

	//保存商家外卖自动打印
	public static void saveTakeoutAutoPrintBill(Context context, boolean isAutoPrint)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("takeout_auto_print_bill", isAutoPrint);
		editor.apply();
	}

	//获取商家外卖自动打印
	public static boolean getTakeoutAutoPrintBill(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		// Auto-print defaults to on.
		return sp.getBoolean("takeout_auto_print_bill", true);
	}

	//保存外卖打印是否专用
	public static void savePrinterPrivate(Context context, boolean isChecked)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("takeout_printer_zhuanyong", isChecked);
		editor.apply();
	}

	//获取外卖打印是否专用
	public static boolean getPrinterPrivate(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("sp_name" + getSavedUser(context).getUserId(), Context.MODE_PRIVATE);
		// Defaults to true when never saved.
		return sp.getBoolean("takeout_printer_zhuanyong", true);
	}

}
