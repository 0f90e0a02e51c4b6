/*
 * Tests BuyResource and DiscountInfo against a local BillingServer on a fresh port per test.
 * Purchases answer the given callback or, with none, a toast, and the server's last query shows
 * which params each call sends. Before each test a handler message gives BillingManager the
 * activity as its context, which the toasts need.
 */
package cn.cmgame.billing.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import billingserver.BillingServer;

import cn.cmgame.billing.api.BillingManager;
import cn.cmgame.billing.request.RequestParams;
import cn.cmgame.sdk.data.BaseModel;
import cn.cmgame.sdk.data.ModelDescriptor;
import cn.cmgame.sdk.parser.FieldAccessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class BillingModelTest {
	private BillingServer server;
	/**
	 * Filled on the main thread by the callback; answer() drains it one entry at a time.
	 */
	private final List<String> answers = new ArrayList<>();
	private final BuyResource.BuyCallback callback = new BuyResource.BuyCallback() {
		@Override
		public void onSuccess() {
			answers.add("success");
		}

		@Override
		public void onFailure(CharSequence message) {
			answers.add(message.toString());
		}
	};

	@Before
	public void start() throws IOException {
		server = new BillingServer();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// what 0, arg1 1, obj activity: arg1 1 turns billing on, and idle delivers the message
		// before the test body runs.
		BillingManager.getHandler().obtainMessage(0, 1, 0, activity).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void stop() {
		server.stop();
	}

	private String answer() {
		Await.until("an answer", () -> !answers.isEmpty());
		// Removes the oldest answer, so each call consumes exactly one and a leftover would shift
		// later checks.
		return answers.remove(0);
	}

	@Test
	public void requestBillingAnswersTheCallbackOrShowsTheMessage() {
		BuyResource.requestBilling(server.url("/buy"), "p1", "u1", "v1", callback);
		// The server answers 402 until answerPaid(true), so this is the failure text.
		assertEquals("购买失败", answer());
		// With both an account and a verification code given, all five params go, in this order.
		assertEquals("Pi=p1&uAccount=u1&VERICODE=v1&isP=0&dID=" + BillingManager.getDeviceId(false), server.lastQuery());
		// Without a callback the same outcome is shown as a toast instead.
		BuyResource.requestBilling(server.url("/buy"), "p1", null, null, null);
		Await.toast("购买失败");
		server.answerPaid(true);
		BuyResource.requestBilling(server.url("/buy"), "p1", null, null, callback);
		assertEquals("success", answer());
		BuyResource.requestBilling(server.url("/buy"), "p1", null, null, null);
		Await.toast("购买成功");
	}

	@Test
	public void requestBillingSendsIsPAndDeviceIdOnlyWithoutAccountOrWithVeriCode() {
		BuyResource.requestBilling(server.url("/buy"), "p1", "u1", null, callback);
		answer();
		// An account without a verification code sends neither isP nor dID.
		assertEquals("Pi=p1&uAccount=u1", server.lastQuery());
		BuyResource.requestBilling(server.url("/buy"), "", "", "", callback);
		answer();
		// Empty strings count as absent: Pi, uAccount and VERICODE are all left out, while isP=0
		// and dID are sent.
		assertEquals("isP=0&dID=" + BillingManager.getDeviceId(false), server.lastQuery());
	}

	@Test
	public void buyRequestTaskDoesWhatRequestBillingsRequestDoes() {
		RequestParams params = new RequestParams();
		params.put("Pi", "p1");
		new BuyRequestTask(params, server.url("/buy"), callback).execute();
		assertEquals("购买失败", answer());
		// The task sends the params it is given and nothing more.
		assertEquals("Pi=p1", server.lastQuery());
		server.answerPaid(true);
		new BuyRequestTask(params, server.url("/buy"), callback).execute();
		assertEquals("success", answer());
		new BuyRequestTask(params, server.url("/buy"), null).execute();
		Await.toast("购买成功");
	}

	/** Sets each field by its tag to the tag itself, and reads it back. */
	private static BaseModel fillByTag(ModelDescriptor descriptor, Class<?> modelClass, int fields) {
		// Reading back only after every field is set catches two accessors sharing a field, since
		// the later set would overwrite the earlier.
		BaseModel model = descriptor.createModel();
		assertEquals(modelClass, model.getClass());
		// 7 accessors for BuyResource and 4 for DiscountInfo; a missing or extra tag fails here.
		assertEquals(fields, descriptor.getAccessors().size());
		for (Map.Entry<String, FieldAccessor> accessor : descriptor.getAccessors().entrySet())
			accessor.getValue().set(model, accessor.getKey());
		for (Map.Entry<String, FieldAccessor> accessor : descriptor.getAccessors().entrySet())
			assertEquals(accessor.getKey(), accessor.getValue().get(model));
		return model;
	}

	@Test
	public void descriptorsCreateTheirModelsAndReachEachFieldByTag() {
		BuyResource resource = (BuyResource) fillByTag(BuyResource.createDescriptor(), BuyResource.class, 7);
		assertEquals("usr-buy-url", resource.getBuyUrl());
		assertEquals("usr-buy-sms", resource.getBuySms());
		assertEquals("sms-check-string", resource.getSmsCheckString());
		assertEquals("usr-buy-smscode", resource.getBuySmsCode());
		// The key joins three field values and the argument with '_', each value here being its
		// field's tag.
		assertEquals("usr-tb-cpid_usr-tb-cid_usr-tb-chid_9", resource.buildCacheKey("9"));
		DiscountInfo info = (DiscountInfo) fillByTag(DiscountInfo.createDescriptor(), DiscountInfo.class, 4);
		assertEquals("discountid", info.getDiscountId());
		assertEquals("discounttype", info.getDiscountType());
		assertEquals("discountperiod", info.getDiscountPeriod());
		assertEquals("discountrate", info.getDiscountRate());
	}

	@Test
	public void namedAccessorsReachTheirFields() {
		BuyResource resource = new BuyResource();
		new CpIdAccessor().set(resource, "cp");
		assertEquals("cp", resource.getCpId());
		assertEquals("cp", new CpIdAccessor().get(resource));
		DiscountInfo info = new DiscountInfo();
		new DiscountRateAccessor().set(info, "rate");
		// The bridge and the named accessor reach the same field, checked in both directions.
		assertEquals("rate", new DiscountRateBridge().get(info));
		new DiscountRateBridge().set(info, "bridged");
		assertEquals("bridged", new DiscountRateAccessor().get(info));
	}
}
