/*
 * Drives the purchase flow through the addAdvertisement prompts. When a prompt is confirmed, an
 * order is placed with the purchase object, and the result returns through Mobile_Listener_Java
 * and Mobile_Handler and ends in a toast. The purchase object answers unpaid by default. The
 * @After method resets it so that a paying test can't affect the next one.
 */
package org.cocos2dx.lua.sdk;

import static org.cocos2dx.application.ApplicationDemoTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import mm.purchasesdk.Purchase;

import org.cocos2dx.application.ApplicationDemo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@Before
	public void start() {
		Robolectric.buildActivity(ApplicationDemo.class).setup();
	}

	@After
	public void unpaid() {
		Purchase.setPaysForTest(false);
	}

	/** Shows item i's prompt, checks its text and presses button. */
	private void prompt(int i, String title, String text, int button) {
		ApplicationDemo.addAdvertisement(i);
		// Drains the main looper before the dialog is read and again after the click, so posted
		// work, including the BILLING_FINISH message, has run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(text, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidOrderEndsInFailure() {
		prompt(2, "力量药剂", "购买力量药剂，仅需2元即可拥有！", DialogInterface.BUTTON_POSITIVE);
		// Item 2 orders pay code 30000873190803 once, and the analytics log records both its buy
		// event and its charge event.
		assertTrue(logged("Purchase", "order 30000873190803 x1"));
		assertTrue(logged("DataEye", "buy 力量药剂 道具"));
		assertTrue(logged("DataEye", "onCharge 30000873190803 1.0 RMB 运营商"));
		assertEquals("支付失败，请检查网络连接后再试！", ShadowToast.getTextOfLatestToast());
		assertTrue(!logged("DataEye", "onChargeSuccess"));
	}

	@Test
	public void refusalTellsGameAndShowsToast() {
		prompt(0, "关卡激活", "激活后续关卡，仅需6元即可拥有！", DialogInterface.BUTTON_NEGATIVE);
		assertEquals("确定不支付？你就忍心看着三基友滞留监狱！", ShadowToast.getTextOfLatestToast());
		// Refusing must place no order at all.
		assertTrue(!logged("Purchase", "order"));
	}

	@Test
	public void paidOrderEndsInThanks() {
		// Makes the purchase object answer ORDER_OK, so the thank-you toast and the success event
		// follow.
		Purchase.setPaysForTest(true);
		prompt(6, "放大镜", "购买放大镜，仅需3元即可拥有！", DialogInterface.BUTTON_POSITIVE);
		assertTrue(logged("DataEye", "onCharge 30000873190807 2.0"));
		assertEquals("支付成功，感谢您的支持！祝你玩得开心", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("DataEye", "onChargeSuccess 30000873190807"));
	}
}
