/*
 * Wraps the Purchase billing object. While isJavaPay is true, setContext posts initSDK_Java to the
 * UI thread, where a handler and listener are built, the Purchase singleton is fetched, and app
 * info and init are applied. pay_Java later posts an order on the UI thread through that same
 * purchase and listener.
 */
package org.cocos2dx.lua.sdk;

import android.util.Log;

import mm.purchasesdk.Purchase;

import org.cocos2dx.application.ApplicationDemo;

public class Mobile_SDK 
{
	
	private static boolean isJavaPay = true;
	
	
	private static final String mAppid = "YOUR_MM_APP_ID";
	private static final String mAppkey = "YOUR_MM_APP_KEY";
	private static final String TAG = "Mobile_SDK";
	/**
	 * 上下文
	 */
	private static ApplicationDemo context;
	private static int luaFun;
	private static String ret;
	/**
	 * 购买对象
	 */
	public static Purchase purchase;
	/**
	 * 计费回调监听
	 */
	private static Mobile_Listener_Java mListener_java;
	
	
	
	/**
	 * 传入上下文
	 * @param ct
	 */
	public static void setContext(ApplicationDemo ct)
	{
		context = ct;
		
		if(isJavaPay)
		{
			initSDK_Java(mAppid,mAppkey);
		}
	}
	

	
	/**
	 * 初始化移动计费
	 * @param appid
	 * @param appkey
	 */
	public static void initSDK_Java(final String appid,final String appkey)
	{
		Log.d(TAG,"appid:" + appid);
	
		context.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() {
				Mobile_Handler iapHandler = new Mobile_Handler(context);
				mListener_java = new Mobile_Listener_Java(context, iapHandler);

				// 取得短信计费的purchase对象
				purchase = Purchase.getInstance();
				// 设置appid以及appkey
				try {
					// setAppInfo and init are caught separately, so a failure when setting app
					// info still lets init be attempted.
					purchase.setAppInfo(appid, appkey);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// 初始化 SDK
				try {
					purchase.init(context, mListener_java);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 移动计费 Java 准备计费（直接获得code进行计费）
	 */
	public static void pay_Java(final String payCode,final int orderCount,final boolean nextCycle)
	{
		Log.d(TAG,"payCode:" +payCode + "     orderCount:" + orderCount + "     nextCycle:" + nextCycle);

			context.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// purchase and mListener_java are assigned only inside the initSDK_Java
					// runnable, so until that runnable has run, purchase is null here.
					purchase.order(context, payCode, orderCount, false, mListener_java);
				}
			});
	}
	
}
