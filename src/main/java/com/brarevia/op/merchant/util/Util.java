package com.brarevia.op.merchant.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.brarevia.op.merchant.OPMApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

public class Util {
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String objToString(Object object) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return new String(Base64.encodeBase64(baos.toByteArray()));
	}
	public static Object stringToObj(String wordBase64) {
		byte[] base64Bytes = Base64.decodeBase64(wordBase64.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
		Object res = null;
		try {
			ObjectInputStream ois = new ObjectInputStream(bais);
			res = ois.readObject();
		} catch (Exception e) {
		}
		return res;
	}

	public static ViewGroup.LayoutParams getViewPagerLayoutParams(Activity context, ViewPager viewPager) {
		return getViewPagerLayoutParams(context, viewPager, (float) 1.6);
	}

	public static ViewGroup.LayoutParams getViewPagerLayoutParams(Activity context, ViewPager viewPager, float rate) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
		lp.height = (int) (dm.widthPixels / rate);
		return lp;
	}

	public static String getLocale(Context context) {
		Locale currentLocale = context.getResources().getConfiguration().locale;
		String tag = currentLocale.toString().replace("_", "-");
		if (tag.startsWith("zh")) {
			return "zh-CN";
		}
		return "en-US";
	}

	public static String getBSSID(Context context) {
	    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
	     WifiInfo info = wifi.getConnectionInfo();
	     return info.getBSSID();
	}
	/**
	 * 正则匹配手机号码
	 * @param mobile
	 * @return
	 */
	public static boolean checkMobileNum(String mobile) {
		Pattern p = Pattern.compile("^[1][3458][0-9]{9}$"); 
		Matcher m = p.matcher(mobile);
		return m.matches();
	}
    
	public static boolean checkAccountLength(String account) {
		return account.length() > 0 && account.length() <= 20;
	}

	/**
	 * 字母开头，最多20个字符，不允许特殊符号和空白字符
	 * @param account
	 * @return
	 */
	public static boolean checkAccount(String account) {
		Pattern p = Pattern.compile("^\\p{L}[^~!@#$%^<>&*()\\\\\\s]{0,19}$"); 
		Matcher m = p.matcher(account);
		return m.matches();
	}

	public static boolean checkPassword(String password) {
		return password.length() >= 6 && password.length() <= 12;
	}
	
	/**
	 * 获取两天的日期比较
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameDay(long time1, long time2) {
		Calendar calDateA = Calendar.getInstance();
		calDateA.setTimeInMillis(time1);
		
		int yearA = calDateA.get(Calendar.YEAR);
		int monthA = calDateA.get(Calendar.MONTH);
		int dayA = calDateA.get(Calendar.DAY_OF_MONTH);
		
		Calendar calDateB = Calendar.getInstance();
		calDateB.setTimeInMillis(time2);
		
		int yearB = calDateB.get(Calendar.YEAR);
		int monthB = calDateB.get(Calendar.MONTH);
		int dayB = calDateB.get(Calendar.DAY_OF_MONTH);
		
		return yearA == yearB && monthA == monthB && dayA == dayB;
	}
	/**
	 * 获取国家
	 * 
	 * @param address
	 * @return
	 */
	public static String getCountry(String address) {
		String country = null;
		if (!TextUtils.isEmpty(address)) {
			String[] parts = address.split("/");
			if (parts != null && parts.length != 0) {
				if (!TextUtils.isEmpty(parts[0])) {
					country = parts[0];
				} 
			}
		}
		return country;
	}

	/**
	 * 获取省份
	 * 
	 * @param address
	 * @return
	 */
	public static String getProvince(String address) {
		String province = null;
		if (!TextUtils.isEmpty(address)) {
			String[] parts = address.split("/");
			if (parts != null && parts.length >= 2) {
				if (!TextUtils.isEmpty(parts[1])) {
					province = parts[1];
				} 
			}
		}
		return province;
	}

	/**
	 * 获取城市
	 * 
	 * @param address
	 * @return
	 */
	public static String getCity(String address) {
		String city = null;
		if (!TextUtils.isEmpty(address)) {
			String[] parts = address.split("/");
			if (parts != null && parts.length >= 3) {
				if (!TextUtils.isEmpty(parts[2])) {
					city = parts[2];
				} 
			}
		}
		return city;
	}
	
	/**
	 * 获取街道
	 * 
	 * @param address
	 * @return
	 */
	public static String getStreet(String address) {
		String street = null;
		if (!TextUtils.isEmpty(address)) {
			String[] parts = address.split("/");
			if (parts != null && parts.length >= 4) {
				if (!TextUtils.isEmpty(parts[3])) {
					street = parts[3];
				} 
			}
		}
		return street;
	}
	
	public static boolean isValid(String start, String end) {
		boolean valid = false;
		if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
			int[] s = splitDate(start);
			int[] e = splitDate(end);
			if (s != null && e != null) {
				Calendar now = Calendar.getInstance();
				Calendar startCalendar = (Calendar) now.clone();
				startCalendar.set(s[0], s[1] - 1, s[2]);
				Calendar endCalendar = Calendar.getInstance();
				endCalendar.set(Calendar.YEAR, e[0]);
				endCalendar.set(Calendar.MONTH, e[1] - 1);
				endCalendar.set(Calendar.DAY_OF_MONTH, e[2]);
				if (!now.before(startCalendar) && (now.before(endCalendar) || now.equals(endCalendar))) {
					valid = true;
				}
			}
		}
		return valid;
	}

	public static int[] splitDate(String date) {
		int[] result = null;
		if (TextUtils.isEmpty(date)) {
			return result;
		}
		String[] temp = date.split("-");
		if (temp == null || temp.length != 3) {
			return result;
		}
		result = new int[3];
		try {
			result[0] = Integer.valueOf(temp[0]);
			result[1] = Integer.valueOf(temp[1]);
			result[2] = Integer.valueOf(temp[2]);
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	
	public static void log(String msg){
		Util.log(OPMApplication.context.getPackageName(),msg);
	}
	public static void log(String key, String msg) {
	}
	
	public static String dateFormatMD(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
		return dateFormat.format(date);
	}
	
	public static String dateFormatYMD(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}
	
	public static String dateFormatMDHMS(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
		return dateFormat.format(date);
	}
	
	public static void hiddenSoft(Activity context){
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (context.getCurrentFocus() == null) {
			return;
		}
		inputMethodManager.hideSoftInputFromWindow(
				context.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

	} 
	
}
