// Stand-in for the China Mobile AOE SDK's logger (can't be had): hands on to android.util.Log.
package com.cmcc.aoe.util;

public class Log {
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
