// Stand-in for the payment SDK, a billing service that no registry serves. It charges nothing:
// every charge answers unpaid, unless a test's own call to answerPaid sets a price.
package com.joymeng.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;

public class PaymentJoy {
	private static String paidPrice;
	private final Activity activity;

	private PaymentJoy(Activity activity) {
		this.activity = activity;
	}

	/** For tests only: the price that each later charge answers paid with; null answers unpaid. */
	public static void answerPaid(String price) {
		paidPrice = price;
	}

	public static PaymentJoy getInstance(Activity activity) {
		return new PaymentJoy(activity);
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}

	public static boolean isMusicon() {
		return true;
	}

	public void startCharge(PaymentParam param) {
		String index = String.valueOf(param.index);
		if (paidPrice == null)
			((PaymentCb) activity).PaymentResult(2, new String[] {index, "unpaid"});
		else
			((PaymentCb) activity).PaymentResult(1, new String[] {index, paidPrice});
	}

	public boolean isHasMoreGame() {
		return true;
	}

	public void preEntryMenu() {
		preEntryMenu(activity);
	}

	public void preEntryMenu(Activity from) {
		Log.i("PaymentJoy", "more games menu opened from " + from.getClass().getSimpleName());
	}

	public void preExitGame() {
		preExitGame(activity, null);
	}

	public void preExitGame(Activity from, Runnable onExit) {
		if (onExit != null)
			onExit.run();
		from.finish();
	}
}
