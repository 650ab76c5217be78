// Stand-in for the DataEye analytics SDK (a service that can't be had): logs the charge events.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
	public static void onCharge(String orderId, double amount, String currencyType, String paymentType) {
		Log.i(DCAgent.TAG, "onCharge " + orderId + " " + amount + " " + currencyType + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		Log.i(DCAgent.TAG, "onChargeSuccess " + orderId);
	}
}
