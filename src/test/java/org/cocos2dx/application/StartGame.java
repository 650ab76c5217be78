package org.cocos2dx.application;

import android.app.Application;

import com.handmobile.master.R;
import com.leadtone.gegw.aoi.dns.AoiDnsServer;

import org.cocos2dx.lua.sdk.InitPhoneInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (not part of the test run): does a phone's part under Robolectric, creating, starting
 * and resuming ApplicationDemo with the AOI DNS stand-in running, and prints what came of it.
 * Run it with: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		AoiDnsServer server = new AoiDnsServer(app.getString(R.string.aoi_dns_host), app.getResources().getInteger(R.integer.aoi_dns_port));
		Robolectric.buildActivity(ApplicationDemo.class).setup();
		System.out.println("game started, state " + Level.state + ", IMEI " + InitPhoneInfo.getIMEI()
				+ ", IMSI " + InitPhoneInfo.getIMSI() + ", provider " + InitPhoneInfo.getProvidersName());
		System.out.println("AOI DNS server got: " + server.await("REG", 2, 5000));
		server.close();
	}
}
