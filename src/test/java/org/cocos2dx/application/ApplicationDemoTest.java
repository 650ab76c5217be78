/*
 * Robolectric tests that build ApplicationDemo and check, mostly through captured log lines,
 * several behaviours. They cover startup wiring of the views, phone info, purchase object and AOE
 * client, and whether lifecycle calls reach the GL view and the analytics and crash-report hooks.
 * They also cover the exit prompt, the message dialog and the keyguard helpers. Some checks read
 * static state such as Level.state and AoiGwInfoGetter.attemptCount, so counts are compared
 * against values read before the activity starts. logged is shared with other test classes.
 */
package org.cocos2dx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.handmobile.master.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lua.sdk.InitPhoneInfo;
import org.cocos2dx.lua.sdk.Mobile_SDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTelephonyManager;

import unnamed.AoiGwInfoGetter;

@RunWith(RobolectricTestRunner.class)
public class ApplicationDemoTest {

	/** Whether a log line of tag holds text. */
	public static boolean logged(String tag, String text) {
		// ShadowLog keeps every Log call made in the test, and the match is by substring, so
		// "init" also matches "init abc".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startSetsUpScreenAndSdks() throws Exception {
		// attemptCount is static and keeps its value from earlier tests, so only the increase is
		// checked.
		int attempts = AoiGwInfoGetter.attemptCount;
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
		// The phone values are set before the activity is created, because startup reads them
		// then.
		phone.setDeviceId("860000000000001");
		phone.setSubscriberId("460021234567890");
		ApplicationDemo activity = Robolectric.buildActivity(ApplicationDemo.class).create().get();
		Cocos2dxGLSurfaceView gl = activity.findViewById(R.id.helloworld_gl_surfaceview);
		assertSame(activity.findViewById(R.id.textField), gl.getTextField());
		assertEquals(Level.STOP, Level.state);
		assertTrue(shadowOf(activity.mKeyguardLock).isEnabled());
		assertEquals("860000000000001", InitPhoneInfo.getIMEI());
		assertEquals("460021234567890", InitPhoneInfo.getIMSI());
		// The IMSI prefix 46002 is expected to map to this provider name, as InitPhoneInfoTest
		// also checks.
		assertEquals("中国移动", InitPhoneInfo.getProvidersName());
		assertTrue(logged("Testin", "init"));
		assertTrue(logged("DataEye", "setReportMode 1"));
		// 100 is Purchase.INIT_OK, which init reports only after setAppInfo has given the purchase
		// object an app id.
		assertTrue(Mobile_SDK.purchase != null && logged("Mobile_Listener_Java", "初始化结果：100"));
		// Registration runs on the AOE worker thread, so the test polls up to 100 times at 20 ms
		// intervals, about 2 s, for the count to change.
		for (int i = 0; i < 100 && AoiGwInfoGetter.attemptCount == attempts; i++) {
			Thread.sleep(20);
		}
		// Exactly one more attempt, so a second registration at startup would also fail the test.
		assertEquals(attempts + 1, AoiGwInfoGetter.attemptCount);
	}

	@Test
	public void lifecycleReachesGameAndSdks() {
		// setup runs create, start and resume, so the game starts out running.
		ActivityController<ApplicationDemo> controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
		Cocos2dxGLSurfaceView gl = controller.get().findViewById(R.id.helloworld_gl_surfaceview);
		controller.pause();
		assertTrue(gl.isPaused());
		assertTrue(logged("tag", "ON PAUSE") && logged("DataEye", "onPause ApplicationDemo"));
		assertEquals(Level.PAUSED, Level.state);
		// Clears the log so the resume checks can't match lines left from setup's own resume.
		ShadowLog.clear();
		controller.resume();
		assertFalse(gl.isPaused());
		assertTrue(logged("tag", "ON RESUME"));
		assertEquals(Level.RUNNING, Level.state);
		assertTrue(logged("DataEye", "onResume ApplicationDemo") && logged("Testin", "onResume ApplicationDemo"));
		// stop reaches the crash-report hook. destroy sends the exit report and kills the process,
		// which ShadowProcess records instead of ending the test run.
		controller.stop();
		assertTrue(logged("Testin", "onStop ApplicationDemo"));
		controller.destroy();
		assertTrue(logged("DataEye", "onKillProcessOrExit"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void exitPromptConfirmsOrCloses() {
		Robolectric.buildActivity(ApplicationDemo.class).setup();
		// Shows the prompt twice, pressing a different button each time; either choice must close
		// the dialog.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			ApplicationDemo.exitGame();
			// Drains the main looper so any work that exitGame posted has run before the latest
			// dialog is read.
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
			assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "确定" : "取消", dialog.getButton(button).getText().toString());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void messageDialogShowsTextOrUndefinedError() {
		ApplicationDemo activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
		// A null message is expected to show Undefined error rather than an empty body, and the
		// dialog must carry an icon.
		activity.showDialog("提示", null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("Undefined error", shadowOf(dialog).getMessage().toString());
		assertTrue(((android.widget.ImageView) dialog.findViewById(android.R.id.icon)).getDrawable() != null);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		activity.showDialog("提示", "网络错误");
		assertEquals("网络错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void lockFollowsKeyguardState() {
		ApplicationDemo activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
		// Restricted input mode is switched between calls. In every case checked, lockScreen
		// leaves the lock enabled and unlockScreen leaves it disabled.
		activity.lockScreen();
		assertTrue(shadowOf(activity.mKeyguardLock).isEnabled());
		shadowOf(activity.km).setinRestrictedInputMode(true);
		activity.lockScreen();
		assertTrue(shadowOf(activity.mKeyguardLock).isEnabled());
		activity.unlockScreen();
		assertFalse(shadowOf(activity.mKeyguardLock).isEnabled());
		shadowOf(activity.km).setinRestrictedInputMode(false);
		activity.unlockScreen();
		assertFalse(shadowOf(activity.mKeyguardLock).isEnabled());
		activity.lockScreen();
		assertTrue(shadowOf(activity.mKeyguardLock).isEnabled());
	}
}
