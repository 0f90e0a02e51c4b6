/*
 * Exercises SanguoHeros_LT_SMS_PS's static helpers against PaymentJoy and reads what reaches
 * native code from log entries under the tag game. After each test the static price goes back to
 * unpaid. Purchases must yield exactly one callback with true after a paid charge, and the dialog
 * tests idle the main looper so a click's effects have run before checking.
 */
package com.brilevan.SanguoHeros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.joymeng.PaymentSdkV2.PaymentJoy;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The activity is never destroyed here: its onDestroy ends the process. */
@RunWith(RobolectricTestRunner.class)
public class SanguoHerosTest {
	private SanguoHeros_LT_SMS_PS game;

	@Before
	public void open() {
		game = Robolectric.buildActivity(SanguoHeros_LT_SMS_PS.class).setup().get();
	}

	@After
	public void answerUnpaid() {
		PaymentJoy.answerPaid(null);
	}

	/** What reached the game's native code since the last call. */
	private static List<String> nativeCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game"))
			calls.add(item.msg);
		// Clears every tag, not just game, so each call returns only entries made since the last
		// call.
		ShadowLog.clear();
		return calls;
	}

	@Test
	public void gameOpens() {
		assertTrue(SanguoHeros_LT_SMS_PS.isInitMusicOn());
		assertFalse(SanguoHeros_LT_SMS_PS.isShowMoreGame());
	}

	@Test
	public void eachPurchaseHelperChargesItsProductAndAPaidOneReachesItsCallback() {
		String[] callbacks = {"nativeBuyLevelResult", "nativeBuyUnlockArmsResult", "nativeBuyUnlockHeroResult",
				"nativeBuyDoubleMoneyResult", "nativeBuyColdTimeHalvedResult", "nativeBuyUnlockSlotResult"};
		// Row i lists every helper that charges product i, paired by index with callbacks[i].
		Runnable[][] helpersByProduct = {
				{SanguoHeros_LT_SMS_PS::iapActiveAllGame, SanguoHeros_LT_SMS_PS::showActiveDialog},
				{SanguoHeros_LT_SMS_PS::iapBuyAllArms, SanguoHeros_LT_SMS_PS::showBuyAllArmsDialog,
						SanguoHeros_LT_SMS_PS::showBuyAllArmsDialog2},
				{SanguoHeros_LT_SMS_PS::iapBuyAllHeros, SanguoHeros_LT_SMS_PS::showBuyAllHerosDialog,
						SanguoHeros_LT_SMS_PS::showBuyAllHerosDialog2},
				{SanguoHeros_LT_SMS_PS::iapDoubleMoney, SanguoHeros_LT_SMS_PS::showBuyDoubleMoneyDialog,
						SanguoHeros_LT_SMS_PS::showBuyDoubleMoneyDialog2},
				{SanguoHeros_LT_SMS_PS::iapColdTimeHalved, SanguoHeros_LT_SMS_PS::showBuyColdTimeHalvedDialog,
						SanguoHeros_LT_SMS_PS::showBuyColdTimeHalvedDialog2},
				{SanguoHeros_LT_SMS_PS::iapAllSlot, SanguoHeros_LT_SMS_PS::showBuyAllSlotDialog}};
		// With a price set every charge answers paid, so each helper must produce exactly its one
		// callback with true.
		PaymentJoy.answerPaid("1");
		for (int product = 0; product < callbacks.length; product++)
			for (Runnable helper : helpersByProduct[product]) {
				helper.run();
				// List equality fails on a missing, extra or unpaid callback alike.
				assertEquals(List.of(callbacks[product] + " true"), nativeCalls());
			}
	}

	@Test
	public void unpaidResultsAndUnknownProductsReachNoCallback() {
		// No price is set, so this charge answers unpaid and reaches no callback.
		SanguoHeros_LT_SMS_PS.iapAllSlot();
		// Paid, but product index 7 has no callback among the six.
		game.PaymentResult(1, new String[] {"7", "1"});
		assertEquals(List.of(), nativeCalls());
	}

	@Test
	public void moreGamesAndExitGoThroughTheSdk() {
		SanguoHeros_LT_SMS_PS.showMoreGame();
		assertEquals("more games menu opened from SanguoHeros_LT_SMS_PS",
				ShadowLog.getLogsForTag("PaymentJoy").get(0).msg);
		SanguoHeros_LT_SMS_PS.showExitDialog();
		// Exit reports game over to native code once, then finishes the activity.
		assertEquals(List.of("nativeGameOver"), nativeCalls());
		assertTrue(game.isFinishing());
	}

	@Test
	public void exitGameDialogCannotBeCancelledAndOnlyYesLeavesToTheMenu() {
		SanguoHeros_LT_SMS_PS.showExitGameDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Neither back nor a touch outside closes it; only its buttons do.
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idle runs what the click posted before dismissal and native calls are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(List.of(), nativeCalls());

		SanguoHeros_LT_SMS_PS.showExitGameDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(List.of("nativeExitGameToMainMenu"), nativeCalls());
	}

	@Test
	public void promptShowsTheEngineDialog() {
		// Message first, title second here; the checks below show they are not swapped on the way
		// to the dialog.
		SanguoHeros_LT_SMS_PS.showPrompt("message", "title");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("title", dialog.getTitle().toString());
		assertEquals("message", dialog.getMessage().toString());
	}
}
