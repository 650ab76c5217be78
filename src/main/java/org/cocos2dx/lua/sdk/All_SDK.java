/*
 * Static entry point that wires third-party SDKs into the app: init stores the application object
 * and starts phone info, crash capture, analytics, billing and AOE in that order. The lifecycle
 * hooks then forward to the analytics and crash agents with that stored object.
 */
package org.cocos2dx.lua.sdk;

import com.dataeye.DCAgent;
import com.testin.agent.TestinAgent;

import org.cocos2dx.application.ApplicationDemo;
import org.cocos2dx.lua.aoe.Mobile_AOE;

public class All_SDK 
{
	private static final String TAG = "InitSDK";
	
	// 传入上下文
	private static ApplicationDemo context;

	private static final String TestinAppId = "YOUR_TESTIN_APP_ID";

	/**
	 * 初始化SDK
	 */
	public static void init(ApplicationDemo appContext)
	{
		// Every other method here reads this field, so init must run before any lifecycle hook.
		context = appContext;
		
		// 获取设备IMSI、IMEI等信息
		InitPhoneInfo.setContext(context);
		
		// 初始化Testin捕获Crash
		TestinAgent.init(context, TestinAppId);
		
		// 打点统计-设置上传方式
		DCAgent.setReportMode(1);
		DCAgent.setDebugMode(false);

		// 初始化移动支付代码
		Mobile_SDK.setContext(context);
		
		// 初始化AOE
		Mobile_AOE.initMobileAOE(context);
		
	}

	/**
	 * 当Activity的onResume方法被调用时执行此方法
	 */
	public static void onResume()
	{
		DCAgent.onResume(context);
		
		TestinAgent.onResume(context);
	}

	/**
	 * 当Activity的onPause方法被调用时执行此方法
	 */
	public static void onPause()
	{
		DCAgent.onPause(context);

	}

	/**
	 * 当Activity的onStop方法被调用时执行此方法
	 */
	public static void onStop()
	{
		TestinAgent.onStop(context);
	}

	/**
	 * 当Activity的onDestroy方法被调用时执行此方法，结束AOE并通知统计SDK进程退出
	 */
	public static void onDestroy()
	{
		Mobile_AOE.appExist();
		
		DCAgent.onKillProcessOrExit();
	}
	
	/**
	 * 准备移动支付
	 */
	public static void pay(String payCode, int orderCount, boolean nextCycle)
	{
		// Works only after init, since Mobile_SDK.setContext is what creates the purchase object
		// this call orders through.
		Mobile_SDK.pay_Java(payCode, orderCount, nextCycle);
	}
}
