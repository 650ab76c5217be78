/*
 * Delivers each BILLING_FINISH message's text to ApplicationDemo.billingCallback on the main
 * thread and ignores any other message code.
 */
package org.cocos2dx.lua.sdk;

import android.os.Handler;
import android.os.Message;

import org.cocos2dx.application.ApplicationDemo;

/**
 * 在 UI 线程把计费结果交给 ApplicationDemo.billingCallback
 */
public class Mobile_Handler extends Handler
{
	public static final int BILLING_FINISH = 1;

	public Mobile_Handler(ApplicationDemo context)
	{
		// Binding to the main looper makes callbacks run on the UI thread, whichever thread posts
		// the message.
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == BILLING_FINISH)
		{
			ApplicationDemo.billingCallback((String) msg.obj);
		}
	}
}
