// Stand-in for the China Mobile MM purchase SDK's listener (a billing service: not rebuilt), with
// the callbacks that the Purchase stand-in makes.
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String payCode);
}
