/*
 * Hosts the Cocos2d-x game in an Android activity and links its native calls to Java dialogs and
 * the All_SDK payment layer. Lifecycle callbacks forward pause and resume to the native side and
 * to All_SDK, and they record progress in Level.state. A purchase starts in the static
 * addAdvertisement, which stores the index in sbillingIndex and posts to a Handler. The Handler
 * then runs addAdvertisement2 to build the purchase dialog on the main thread. Outcomes reach
 * native code through nativeBillingSuccess. The static fields handler, mContext and activity are
 * set in onCreate, so the static entry points need onCreate to have run first.
 */
package org.cocos2dx.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.handmobile.master.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lua.sdk.All_SDK;

@SuppressLint("HandlerLeak")
public class ApplicationDemo extends Cocos2dxActivity {
	public static final int BILLING_SUCCEED = 1;
	public static final int BILLING_FAILD = -1;
	public static final int BILLING_CANCEL = 0;
	/**
	 * Billing point codes indexed by the purchase index 0 to 6. The same index selects the title,
	 * message and price in addAdvertisement2, so all these arrays must keep the same order and
	 * length.
	 */
	private static final String[] feekey = new String[] { "30000873190801",
		"30000873190802", "30000873190803", "30000873190804",
		"30000873190805", "30000873190806", "30000873190807" };
	/**
	 * Index of the purchase in progress. It stays -1 until addAdvertisement sets it, and the
	 * dialog buttons and billingCallback read it afterwards.
	 */
	public static int sbillingIndex = -1;
	public static Handler handler;
	public static final String TAG = "threeStupid";
	private Cocos2dxGLSurfaceView mGLView;
	private ProgressDialog mProgressDialog;
	KeyguardManager km;
	KeyguardManager.KeyguardLock mKeyguardLock;
	public static Context mContext;
	public static Activity activity;
	static {
		// Loaded at class initialization so the native methods declared below can be called.
		System.loadLibrary("box2d");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("helloworld");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取包名
		String packageName = getApplication().getPackageName();

		super.setPackageName(packageName);
		setContentView(R.layout.helloworld_demo);
		mGLView = findViewById(R.id.helloworld_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		mContext = this;
		// Starts in STOP, so the first onResume after creation does not call resumeGame; only the
		// PAUSED state triggers a native resume.
		Level.setState(Level.STOP);
		km = (KeyguardManager) this
				.getSystemService(Context.KEYGUARD_SERVICE);
		String lockTag = getLocalClassName();
		// Used by unlockScreen and lockScreen to turn the keyguard off and back on.
		mKeyguardLock = km.newKeyguardLock(lockTag);

		// Created on the main thread in onCreate, so messages posted from any thread run
		// handleMessage on the main thread, where dialogs may be shown.
		handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				switch (message.what) {
				// 弹出计费对话框
				case 2:
					addAdvertisement2(sbillingIndex);
					break;
				}
			}
		};
		activity = this;
		All_SDK.init(this);
	}

	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setIcon(getResources().getDrawable(R.drawable.icon));
		if (msg == null) {
			msg = "Undefined error";
		}
		builder.setMessage(msg);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		AlertDialog b = builder.create();
		b.show();
	}

	private void showProgressDialog() {
		// The dialog is created once and then reused, and the isShowing check stops repeated calls
		// from stacking dialogs.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}



	/**
	 *
	 * Activity声明周期
	 *
	 */

	@Override
	protected void onDestroy() {
		super.onDestroy();
		All_SDK.onDestroy();
		// Ends the whole process after the SDK teardown, so no code placed after this line runs.
		android.os.Process.killProcess(android.os.Process.myPid());// 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
	}
	
	@Override
	protected void onPause() {
		mGLView.onPause();
		super.onPause();
		pauseGame();
		// Marks the game as paused so the next onResume resumes the native game.
		Level.setState(Level.PAUSED);
		All_SDK.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		// Example: create sets STOP and a resume leaves it STOP; a pause sets PAUSED, and the next
		// resume calls resumeGame and moves the state to RUNNING.
		if (Level.state == Level.PAUSED) {
			mGLView.onResume();
			resumeGame();
			Level.setState(Level.RUNNING);
		}
		All_SDK.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		All_SDK.onStop();
	}
	
	public static void onExitGame() {
		
	}

	public void pauseGame() {
		nativePause(1);
		Log.d("tag", "=====ON PAUSE=====");
	}

	public void resumeGame() {
		nativeResume(1);
		Log.d("tag", "=====ON RESUME=====");
	}

	public void unlockScreen() {
		// 如果锁屏 就解锁
		if (km.inKeyguardRestrictedInputMode()) {
			mKeyguardLock.disableKeyguard();
		}
	}

	public void lockScreen() {
		// 如果不锁屏 就锁屏
		if (!km.inKeyguardRestrictedInputMode()) {
			mKeyguardLock.reenableKeyguard();
		}
	}

	public static void startGame() {
	}

	public static void openMoreGame() {
	}

	public static void exitGame() {
		// Dialogs must be built on the UI thread, so the prompt is posted there. The positive
		// button calls nativeExit(1), and the negative button only closes the dialog.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("tag", "=======onExitGame=====");
				AlertDialog.Builder builder = new AlertDialog.Builder(ApplicationDemo.mContext);
				builder.setTitle("退出游戏");
				builder.setMessage("确定退出游戏!");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								nativeExit(1);						
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
				builder.create().show();
			}
		});
	}

	public static void addAdvertisement(int billingIndex) {
		// The index is stored before posting because addAdvertisement2 and its buttons read
		// sbillingIndex. Code 2 is the only message handleMessage acts on.
		sbillingIndex = billingIndex;
		Message message = new Message();
		message.what = 2;
		handler.sendMessage(message);
	}

	public static void billingCallback(String message) {
		
		// Success means the result text contains 成功 at a position after its first character. On
		// success the index is reported with BILLING_SUCCEED and the charge is recorded under its
		// feekey; otherwise the index is reported with BILLING_FAILD.
		if (message.indexOf("成功") > 0) {
			nativeBillingSuccess(sbillingIndex, BILLING_SUCCEED);
			Toast.makeText(ApplicationDemo.mContext, "支付成功，感谢您的支持！祝你玩得开心",
					Toast.LENGTH_SHORT).show();
			
			DCVirtualCurrency.onChargeSuccess(feekey[sbillingIndex]);
		} else {
			nativeBillingSuccess(sbillingIndex, BILLING_FAILD);
			Toast.makeText(ApplicationDemo.mContext, "支付失败，请检查网络连接后再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * billingIndex must be 0 to 6 to index the seven-entry title, message, price and feekey
	 * arrays.
	 */
	public void addAdvertisement2(final int billingIndex) {
		final String[] titleTip = new String[] { "关卡激活", "速度药剂", "力量药剂",
				"弹跳力药剂", "行动力药剂", "隐身斗篷", "放大镜" };
		String[] messageTip = new String[] { "激活后续关卡，仅需6元即可拥有！",
				"购买速度药剂，仅需2元即可拥有！", "购买力量药剂，仅需2元即可拥有！",
				"购买弹跳力药剂，仅需2元即可拥有！", "购买行动力药剂，仅需2元即可拥有！",
				"购买隐身斗篷，仅需3元即可拥有！", "购买放大镜，仅需3元即可拥有！", };
		Log.d("tag", "addAdvertisement2 begin");
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(titleTip[billingIndex]);
		builder.setMessage(messageTip[billingIndex]);
		final int[] price = {6,1,1,1,1,2,2};
		builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The positive button starts a payment for one unit and logs analytics, but it
				// does not call nativeBillingSuccess. The negative button reports BILLING_FAILD
				// straight away.
				All_SDK.pay(feekey[sbillingIndex], 1, false);
				Log.d("tag", "=============addAdv  BILLING_SUCCEED =====" + sbillingIndex);
				Toast.makeText(mContext, "感谢您的支持！跳转至支付界面", Toast.LENGTH_SHORT).show();
				
				DCItem.buy(titleTip[billingIndex], "道具", 0, 0L, null, null);
				DCVirtualCurrency.onCharge(feekey[sbillingIndex], price[billingIndex], "RMB", "运营商");
			}
		});
		builder.setNegativeButton("不了", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				nativeBillingSuccess(sbillingIndex, BILLING_FAILD);
				Log.d("tag", "=============addAdv  BILLING_FAILD =====" + sbillingIndex);
				Toast.makeText(mContext, "确定不支付？你就忍心看着三基友滞留监狱！",
						Toast.LENGTH_LONG).show();
			}
		});
		builder.create().show();
		Log.d("tag", "=============addAdv=====" + sbillingIndex);
	}
	

	public static void addAdLayer() {
	}

	public static void tellExit() {

	}

	public static  void postLevelData(int s_game_level,int s_map_level){
	}
	
	public static  void postPropsData(int propsIndex){
	}

	private void postBillingData() {
	}

	/**
	 * These are implemented in the native libraries loaded in the static block.
	 */
	private static native void nativePause(int flag);

	private static native void nativeResume(int flag);

	private static native void nativeBillingSuccess(int billingIndex, int result);

	private static native void nativeOpenMusic(int flag);

	static native void nativeExit(int flag);


}
