/*
 * Shows a short toast, and writes a log line at error level when isError is set, otherwise at
 * info.
 */
package cn.cmgame.sdk.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class MessageUtils
{
  public static void showMessage(Context context, String message)
  {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public static void log(String tag, String message, boolean isError)
  {
    if (isError)
      Log.e(tag, message);
    else
      Log.i(tag, message);
  }
}
