/*
 * Wraps a View.OnClickListener for use as a dialog button handler. Any click calls it with a null
 * View and ignores the dialog and button; a null listener does nothing.
 */
package cn.cmgame.sdk.common;

import android.content.DialogInterface;
import android.view.View;

class DialogClickListener4 implements DialogInterface.OnClickListener {
  private final View.OnClickListener listener;

  DialogClickListener4(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (listener != null) {
      listener.onClick(null);
    }
  }
}
