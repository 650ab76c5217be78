// Stand-in for the Testin crash report SDK (a service that can't be had): each call logs what it
// would report.
package com.testin.agent;

import android.content.Context;
import android.util.Log;

public class TestinAgent {
	private static final String TAG = "Testin";

	public static void init(Context context, String appId) {
		Log.i(TAG, "init " + appId);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onStop(Context context) {
		Log.i(TAG, "onStop " + context.getClass().getSimpleName());
	}
}
