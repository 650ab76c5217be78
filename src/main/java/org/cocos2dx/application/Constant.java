/*
 * Shared constants: game-start and billing result codes, seven billing point codes, and app ID and
 * key strings. ApplicationDemo uses its own result codes 1, -1 and 0 instead of these.
 */
package org.cocos2dx.application;

public class Constant {

	public static final int STARTGAME = 200;
	public static final int BILLING_SUCCEED = 102;
	public static final int BILLING_FAILED = 101;
	public static final int BILLING_CANCEL = 103;

	// 计费点代码
	public static final String code001 = "001";
	public static final String code002 = "002";
	public static final String code003 = "003";
	public static final String code004 = "004";
	public static final String code005 = "005";
	public static final String code006 = "006";
	public static final String code007 = "007";

	public static final String appID = "YOUR_APP_ID";
	public static final String appKEY = "YOUR_APP_KEY";
}
