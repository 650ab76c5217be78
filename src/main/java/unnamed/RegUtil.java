/*
 * Reads the IMSI and SIM state through the system TelephonyManager and supplies wall-clock time
 * for records.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 注册用的手机信息与时间
 */
final class RegUtil {

	private static TelephonyManager phone(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** 手机的 IMSI，读不到时为 null */
	static String getImsi(Context context) {
		try {
			return phone(context).getSubscriberId();
		} catch (SecurityException e) {
			// Thrown when the app lacks phone-state permission, so callers get null.
			return null;
		}
	}

	/** SIM 卡就绪且 IMSI 为 15 位数字 */
	static boolean isValid(String imsi, Context context) {
		// Needs exactly fifteen digits: 460001234567890 passes and 46000123 fails. The SIM must
		// also be READY.
		return imsi != null && imsi.matches("\\d{15}")
				&& phone(context).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	static long getTime() {
		return System.currentTimeMillis();
	}
}
