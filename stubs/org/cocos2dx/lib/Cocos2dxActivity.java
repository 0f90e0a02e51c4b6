// Stand-in for the cocos2d-x engine's Java activity, which no registry serves: an Activity with
// only the dialog that the game calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;

public class Cocos2dxActivity extends Activity {
	public void showDialog(String title, String message) {
		// Shown at once on the caller's thread; cocos2d-x's own showDialog sends it through its
		// handler first.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
	}
}
