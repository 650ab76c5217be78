// Stand-in for the China Mobile AOE SDK's settings (can't be had): the app's AOE id, read from the
// app's own string resource aoe_lid.
package com.cmcc.aoe.ds;

import android.content.Context;

public class AoiPushSetting {
	public static String readLid(Context context) {
		return context.getString(context.getResources().getIdentifier("aoe_lid", "string", context.getPackageName()));
	}
}
