/*
 * Runs ApplicationDemo against an in-process AOI DNS server bound to the configured host and port.
 * The tests check that startup sends one REG line whose imsi and type follow the SIM, and saves a
 * dnsreg record in aoe_reg that is echoed to the server as REGINFO. A new server is bound before
 * each test and closed after it, which frees the port.
 */
package org.cocos2dx.lua.aoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.handmobile.master.R;
import com.leadtone.gegw.aoi.dns.AoiDnsServer;

import org.cocos2dx.application.ApplicationDemo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;

import unnamed.AoiGwInfoGetter;

@RunWith(RobolectricTestRunner.class)
public class Mobile_AOETest {
	/**
	 * The lid part keeps REGINFO lines from matching, since those lines also start with REG.
	 */
	private static final String REG = "REG lid=YOUR_AOE_LID";
	private Application app;
	private ShadowTelephonyManager phone;
	private AoiDnsServer server;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		server = new AoiDnsServer(app.getString(R.string.aoi_dns_host), app.getResources().getInteger(R.integer.aoi_dns_port));
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	/** Starts the game and waits for its REG; checks the one dnsreg record and its RegSender. */
	private ActivityController<ApplicationDemo> startAndRegister(String expected) throws Exception {
		int attempts = AoiGwInfoGetter.attemptCount;
		// Lower bound for the saved time, because the record must be written after this moment.
		long before = System.currentTimeMillis();
		ActivityController<ApplicationDemo> controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
		// Waits up to 5 s for one REG line. If a second line has already arrived, or the text
		// differs, the List.of comparison fails.
		assertEquals(List.of(expected), server.await(REG, 1, 5000));
		assertEquals(attempts + 1, AoiGwInfoGetter.attemptCount);
		SharedPreferences store = app.getSharedPreferences("aoe_reg", Context.MODE_PRIVATE);
		assertEquals(1, store.getAll().size());
		long time = store.getLong("dnsreg", 0);
		assertTrue(time >= before);
		// The REGINFO line must carry the stored name and time, which shows that RegSender sent
		// what was saved.
		assertEquals(1, server.await("REGINFO dnsreg " + time, 1, 5000).size());
		return controller;
	}

	@Test
	public void validImsiRegistersAsMobile() throws Exception {
		phone.setSubscriberId("460001234567890");
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		startAndRegister(REG + " imsi=460001234567890 type=Mobile");
	}

	@Test
	public void noSimRegistersAsNoneNumber() throws Exception {
		phone.setSubscriberId(null);
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// With no IMSI and no SIM, the line has no imsi field and type NoneNumber.
		startAndRegister(REG + " type=NoneNumber");
	}

	@Test
	public void registerOnceRegistersAgainUntilReleased() throws Exception {
		// An 8-digit IMSI fails the fifteen-digit check, so startup still registers as NoneNumber.
		phone.setSubscriberId("46000123");
		ActivityController<ApplicationDemo> controller = startAndRegister(REG + " type=NoneNumber");
		AoiGwInfoGetter client = Mobile_AOE.aoiGwInfoGetter;
		int attempts = AoiGwInfoGetter.attemptCount;
		// A manual registration sends a second REG line but isn't counted as a startup attempt.
		assertTrue(client.registerOnce("89860000000000000000", 0));
		assertEquals(2, server.await(REG, 2, 5000).size());
		assertEquals(attempts, AoiGwInfoGetter.attemptCount);
		controller.pause().stop().destroy();
		// Once destroy has released the client, registerOnce refuses and returns false.
		assertFalse(client.registerOnce("89860000000000000000", 0));
	}
}
