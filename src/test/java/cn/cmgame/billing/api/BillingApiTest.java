/*
 * Tests the billing api package under Robolectric, sharing BillingManager's static state across
 * tests. The first routes HTTP through proxy properties to a local BillingServer to check the
 * charging-code cache; the second runs BillingMessageThread on the test thread and idles the main
 * looper to see its message land; the others drive the exit callbacks and NetworkTask.
 */
package cn.cmgame.billing.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import billingserver.BillingServer;

import cn.cmgame.billing.model.BuyResource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class BillingApiTest {
	private Activity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void noProxy() {
		// The proxy properties are JVM-wide, so they must not outlive the test that set them.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void requestSmsCodeCachesTheChargingCodeOrLogsTheFailure() throws Exception {
		BillingServer server = new BillingServer();
		// With these set, HttpURLConnection sends plain-HTTP requests to the local server whatever
		// host the URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		BuyResource resource = new BuyResource();
		resource.setCpId("cp");
		resource.setContentId("ct");
		resource.setChannelId("ch");
		resource.requestSmsCode(null);
		// The server joins type, cpId, contentId, channelId and pi with '-', and pi is empty here:
		// 1, cp, ct, ch and '' give '1-cp-ct-ch-'.
		Await.until("type 1 code", () -> "1-cp-ct-ch-".equals(BillingManager.cache.get(resource.buildCacheKey(null))));
		resource.requestSmsCode("9");
		Await.until("type 2 code", () -> "2-cp-ct-ch-9".equals(BillingManager.cache.get(resource.buildCacheKey("9"))));
		server.stop();
		// Nothing listens on the proxy port any more, so the connection fails, the failure is
		// logged under GameBilling and no code is cached for 10.
		resource.requestSmsCode("10");
		Await.until("logged failure", () -> !ShadowLog.getLogsForTag("GameBilling").isEmpty());
		assertFalse(BillingManager.cache.containsKey(resource.buildCacheKey("10")));
	}

	@Test
	public void messageThreadPostsReadinessWithTheActivityAndItsFlag() {
		BillingManager.context = null;
		// Calling run directly only queues the message, with what -1 here and 0 below; idle then
		// delivers it, and handleMessage reads arg1, not what.
		new BillingMessageThread(null, true, activity).run();
		assertTrue(BillingManager.getHandler().hasMessages(-1, activity));
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity, BillingManager.getContext());
		assertTrue(BillingManager.getInstance().billingActive);
		new BillingMessageThread(null, false, activity).run();
		assertTrue(BillingManager.getHandler().hasMessages(0, activity));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(BillingManager.getInstance().billingActive);
	}

	@Test
	public void exitCallbacksEndBillingRenewTheDeviceIdAndLeave() {
		new BillingMessageThread(null, true, activity).run();
		shadowOf(Looper.getMainLooper()).idle();
		String deviceId = BillingManager.getDeviceId(false);
		// Success and a cancelled exit turn billing off but keep the device id and the activity.
		new ExitBillingCallback(null).onBillingSuccess("ok");
		new ConfirmExitCallback().onCancelExit();
		assertFalse(BillingManager.getInstance().billingActive);
		assertEquals(deviceId, BillingManager.getDeviceId(false));
		assertFalse(activity.isFinishing());
		BillingManager.getInstance().setBillingActive(true);
		// A failure also renews the device id and finishes the activity.
		new ExitBillingCallback(null).onBillingFail("fail");
		assertFalse(BillingManager.getInstance().billingActive);
		assertNotEquals(deviceId, BillingManager.getDeviceId(false));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void networkTaskStartsTheNetworkManager() {
		new NetworkTask(null).run();
		assertEquals("started with dID=" + BillingManager.getDeviceId(false),
				ShadowLog.getLogsForTag("NetworkManager").get(0).msg);
	}
}
