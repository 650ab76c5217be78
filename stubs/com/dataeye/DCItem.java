// Stand-in for the DataEye analytics SDK (a service that can't be had): logs the item event.
package com.dataeye;

import android.util.Log;

public class DCItem {
	public static void buy(String itemId, String itemType, int itemCount, long virtualCurrency,
			String currencyType, String consumePoint) {
		Log.i(DCAgent.TAG, "buy " + itemId + " " + itemType + " " + itemCount + " " + virtualCurrency
				+ " " + currencyType + " " + consumePoint);
	}
}
