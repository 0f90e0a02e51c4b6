/*
 * Drives EntryActivity's buttons against PaymentJoy, whose answer is a static price shared by all
 * tests.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.brilevan.SanguoHeros.SanguoHerosUC.R;
import com.joymeng.PaymentSdkV2.PaymentJoy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
	private static final int[] SMS_IDS = {R.id.smsID0, R.id.smsID1, R.id.smsID2, R.id.smsID3,
			R.id.smsID4, R.id.smsID5, R.id.smsID6};
	private EntryActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
	}

	@After
	public void answerUnpaid() {
		// Resets that static price so the next test starts with every charge unpaid.
		PaymentJoy.answerPaid(null);
	}

	private Button button(int id) {
		return (Button) activity.findViewById(id);
	}

	@Test
	public void screenOpensWithNineButtons() {
		for (int id : SMS_IDS)
			assertTrue(button(id).isShown());
		assertEquals("更多游戏", button(R.id.game_more).getText().toString());
		assertEquals("退出", button(R.id.exit).getText().toString());
	}

	@Test
	public void smsButtonsChargeProductsOneToSevenInOrder() {
		for (int i = 0; i < SMS_IDS.length; i++) {
			button(SMS_IDS[i]).performClick();
			// Buttons map in order to products 1 to 7: the first button's unpaid answer names
			// product 1.
			Await.toast("计费失败 " + (i + 1));
		}
		PaymentJoy.answerPaid("6");
		button(R.id.smsID3).performClick();
		// A paid answer's toast shows the price set with answerPaid, 6, not the product number.
		Await.toast("计费成功！！！ 浪费6块钱");
	}

	@Test
	public void otherResultCodesShowTheirToasts() {
		// Codes other than paid and unpaid: 4 and 9 give different toasts, each ending with
		// cbParam[0].
		activity.PaymentResult(4, new String[] {"3"});
		Await.toast("用户取消3");
		activity.PaymentResult(9, new String[] {"3"});
		Await.toast("未知错误3");
	}

	@Test
	public void gameMoreOpensTheSdkMenu() {
		button(R.id.game_more).performClick();
		assertEquals("more games menu opened from EntryActivity",
				ShadowLog.getLogsForTag("PaymentJoy").get(0).msg);
	}

	@Test
	public void exitLeavesThroughTheSdk() {
		button(R.id.exit).performClick();
		// PaymentJoy's exit finishes the activity it was given.
		assertTrue(activity.isFinishing());
	}
}
