/*
 * Checks InitPhoneInfo against a shadowed TelephonyManager. The provider name follows the IMSI's
 * first five digits, and any value that can't be read comes back as N/A.
 */
package org.cocos2dx.lua.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.cocos2dx.application.ApplicationDemo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class InitPhoneInfoTest {

	@Test
	public void providerFollowsImsiPrefixAndMissingValuesAreNA() {
		ApplicationDemo activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("860000000000001");
		// Prefixes 46000 and 46002 share one provider, and 31026 matches no known prefix, so it
		// gives N/A.
		String[][] cases = { { "460001234567890", "中国移动" }, { "460021234567890", "中国移动" },
				{ "460011234567890", "中国联通" }, { "460031234567890", "中国电信" }, { "310261234567890", "N/A" } };
		for (String[] c : cases) {
			phone.setSubscriberId(c[0]);
			// Called after each change, before the getters, so the new subscriber id is picked up.
			InitPhoneInfo.setContext(activity);
			assertEquals(c[0], c[0], InitPhoneInfo.getIMSI());
			assertEquals(c[0], c[1], InitPhoneInfo.getProvidersName());
			assertEquals("860000000000001", InitPhoneInfo.getIMEI());
		}

		// 无 SIM 卡：IMSI 与运营商都为 N/A
		phone.setSubscriberId(null);
		phone.setDeviceId(null);
		// init reads the phone again; with both ids null, all three getters give N/A.
		InitPhoneInfo.init();
		assertEquals("N/A", InitPhoneInfo.getIMSI());
		assertEquals("N/A", InitPhoneInfo.getIMEI());
		assertEquals("N/A", InitPhoneInfo.getProvidersName());

		// 无权限：读取失败，运营商回到 N/A
		phone.setSubscriberId("460011234567890");
		// This first init sets a real provider, so the N/A that follows shows that a failed read
		// resets the name rather than keeping the old one.
		InitPhoneInfo.init();
		phone.setReadPhoneStatePermission(false);
		InitPhoneInfo.init();
		assertEquals("N/A", InitPhoneInfo.getProvidersName());
	}
}
