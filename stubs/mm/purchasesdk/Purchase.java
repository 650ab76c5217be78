// Stand-in for the China Mobile MM purchase SDK (a billing service: not rebuilt). It charges
// nothing: every order answers unpaid, unless a test's own call to setPaysForTest says otherwise.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;
	public static final int NO_APP_INFO = 402;
	private static final String TAG = "Purchase";
	private static Purchase instance;
	private static boolean paysForTest;
	private String appId;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: makes each order answer paid (true) or unpaid (false). */
	public static void setPaysForTest(boolean pays) {
		paysForTest = pays;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null ? NO_APP_INFO : INIT_OK);
	}

	public void order(Context context, String payCode, int count, boolean nextCycle,
			OnPurchaseListener listener) {
		Log.i(TAG, "order " + payCode + " x" + count + " for " + appId);
		listener.onBillingFinish(appId == null ? NO_APP_INFO : paysForTest ? ORDER_OK : ORDER_UNPAID, payCode);
	}
}
