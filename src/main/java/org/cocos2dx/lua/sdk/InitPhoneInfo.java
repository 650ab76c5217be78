/*
 * Caches the device IMEI, the subscriber IMSI and a carrier name in static fields. setContext
 * stores the application object and runs init, and the getters only log and return the cached
 * values. Each field starts as "N/A", so a getter returns that if init never ran or failed before
 * setting it.
 */
package org.cocos2dx.lua.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager2;
import android.util.Log;

import org.cocos2dx.application.ApplicationDemo;

/**
 * 获取手机信息的类
 */
public class InitPhoneInfo
{
	// 打印接口
	private static final String TAG = "PhoneManager";
	
	// IMSI IMEI 运营商
	private static String IMSI = "N/A"; // 用户识别码
	
	private static String IMEI = "N/A"; // 设备识别码
	
	private static String providersName = "N/A"; // 运营商名称：N/A、中国移动、中国联通、中国电信

	// 上下文
	private static ApplicationDemo context;
	
	/**
	 * 设置上下文并初始化手机信息
	 */
	public static void setContext(ApplicationDemo cntx)
	{
		context = cntx;
		
		init();
	}
	
	public static void init()
	{
		// Only the carrier name is reset here, so after an exception below, IMEI and IMSI keep
		// whatever values an earlier run gave them.
		providersName = "N/A";
		
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			IMEI = telephonyManager.getDeviceId();
			
			telephonyManager.getSubscriberId();
			
			IMSI = TelephonyManager2.getSubscriberId();

			if (IMEI == null)
			{
				IMEI = "N/A";
			}

			if (IMSI == null)
			{
				IMSI = "N/A";
			}

			System.out.println(IMSI);
			System.out.println(IMEI);
			
			// The IMSI prefix picks the name: 46000 and 46002 give the same name, and 46001 and
			// 46003 give one each. For example, "46001..." matches only the third test, while any
			// other prefix, including "N/A", leaves "N/A".
			if (IMSI.startsWith("46000"))
			{
				providersName = "中国移动";
			}
			
			if (IMSI.startsWith("46002"))
			{
				providersName = "中国移动";
			}
			
			if (IMSI.startsWith("46001"))
			{
				providersName = "中国联通";
			} else if (IMSI.startsWith("46003"))
			{
				providersName = "中国电信";
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		Log.d(TAG,"providersName:" + providersName);
	}

	/**
	 * 返回 IMSI
	 */
	public static String getIMSI()
	{
		Log.d(TAG,"IMSI:" + IMSI);
		return IMSI;
	}

	/**
	 * 返回 IMEI
	 */
	public static String getIMEI()
	{
		Log.d(TAG,"IMEI:" + IMEI);
		return IMEI;
	}

	/**
	 * 返回运营商名称
	 */
	public static String getProvidersName()
	{
		Log.d(TAG,"providersName:" + providersName);
		return providersName;
	}
}
