// Stand-in for the phone's second telephony call, which the platform here lacks: the subscriber id
// of the running application's default TelephonyManager.
package android.telephony;

import android.app.ActivityThread;
import android.content.Context;

public class TelephonyManager2 {
	public static String getSubscriberId() {
		Context app = ActivityThread.currentApplication();
		return ((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}
}
