/*
 * Turns each purchase result into one line of text, logs it, and posts it to Mobile_Handler as
 * BILLING_FINISH, so the game gets the result on the main thread rather than on the thread that
 * made the callback.
 */
package org.cocos2dx.lua.sdk;

import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.application.ApplicationDemo;

/**
 * 移动计费回调：把计费结果做成文字交给 Mobile_Handler，成功的文字在首字之后含“成功”
 */
public class Mobile_Listener_Java implements OnPurchaseListener
{
	private static final String TAG = "Mobile_Listener_Java";
	private final Mobile_Handler iapHandler;

	public Mobile_Listener_Java(ApplicationDemo context, Mobile_Handler iapHandler)
	{
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code)
	{
		Log.d(TAG, "初始化结果：" + code);
	}

	@Override
	public void onBillingFinish(int code, String payCode)
	{
		String result;
		// An unpaid result keeps the pay code, and any other failure reports the numeric code
		// instead: 402 gives 订购失败：错误码 402.
		if (code == Purchase.ORDER_OK)
		{
			result = "订购成功：" + payCode;
		} else if (code == Purchase.ORDER_UNPAID)
		{
			result = "订购失败：未付款 " + payCode;
		} else
		{
			result = "订购失败：错误码 " + code;
		}
		Log.d(TAG, result);
		iapHandler.obtainMessage(Mobile_Handler.BILLING_FINISH, result).sendToTarget();
	}
}
