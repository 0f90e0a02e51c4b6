/*
 * Polls for results that arrive asynchronously: until re-checks its condition about every 10 ms,
 * idling the main looper between checks.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

public final class Await {
	/** Runs the main looper until the condition holds; fails after five seconds. */
	public static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			// Idling runs callbacks queued on the main looper, such as BillingRequest's answers,
			// which otherwise stay queued.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static void toast(String text) {
		// The latest text in this message is read once, when toast is called, not at timeout.
		until("toast " + text + ", latest " + ShadowToast.getTextOfLatestToast(),
				() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}
}
