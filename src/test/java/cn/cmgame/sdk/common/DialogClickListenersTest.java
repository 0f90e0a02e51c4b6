/*
 * Checks six DialogClickListener classes alike: each is built around a View.OnClickListener and
 * clicked once with a counting listener and once with null.
 */
package cn.cmgame.sdk.common;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogClickListenersTest {
	@Test
	public void eachForwardsAClickToItsListenerAndIgnoresANullOne() {
		List<Function<View.OnClickListener, DialogInterface.OnClickListener>> listeners = List.of(
				DialogClickListener1::new, DialogClickListener2::new, DialogClickListener3::new,
				DialogClickListener4::new, DialogClickListener5::new, DialogClickListener6::new);
		int[] clicks = {0};
		for (Function<View.OnClickListener, DialogInterface.OnClickListener> listener : listeners) {
			listener.apply(view -> clicks[0]++).onClick(null, DialogInterface.BUTTON_POSITIVE);
			listener.apply(null).onClick(null, DialogInterface.BUTTON_POSITIVE);
		}
		// One count per class: a null listener must neither count nor throw, and a class
		// forwarding twice would push the total past 6.
		assertEquals(6, clicks[0]);
	}
}
