/*
 * Keeps the billing library's shared state in statics: the context, a device id made on first use,
 * a string cache and, on the one instance, the active flag. Context and flag change only when
 * getHandler's main-looper handler handles a message, so before one is delivered getContext
 * returns null and exitApp does nothing. getNetworkParams sends the same device id on every
 * request until getDeviceId(true) replaces it.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.cmgame.billing.request.RequestParams;
import cn.cmgame.sdk.common.SdkKeys;

/**
 * The billing library's state. An activity reaches it only in a message on getHandler(), as
 * BillingMessageThread posts it: the library then has that activity as its context.
 */
public class BillingManager
{
  private static final BillingManager instance = new BillingManager();
  private static Handler handler;
  /**
   * Package-visible, so code in this package, such as the tests, can reset it to null.
   */
  static Context context;
  private static String deviceId;
  static final Map<String, String> cache = new HashMap<String, String>();
  private final GameInterface.GameExitCallback exitCallback = new ConfirmExitCallback();
  boolean billingActive;

  public static BillingManager getInstance()
  {
    return instance;
  }

  /** Ready once an activity has reached the library. */
  public boolean isReady()
  {
    return context != null;
  }

  public void setBillingActive(boolean billingActive)
  {
    this.billingActive = billingActive;
  }

  public GameInterface.GameExitCallback getExitCallback()
  {
    return this.exitCallback;
  }

  /** Keeps each message's activity as the context, and its arg1 (1 enabled) as billing active. */
  public static synchronized Handler getHandler()
  {
    // Synchronized, so concurrent first calls still share a single handler; messages sent from any
    // thread are handled on the main thread.
    if (handler == null)
      handler = new Handler(Looper.getMainLooper())
      {
        @Override
        public void handleMessage(Message message)
        {
          context = (Context)message.obj;
          // Only an arg1 of 1 enables billing: 0, 2 or -1 all turn it off, and the message's what
          // is ignored.
          instance.setBillingActive(message.arg1 == 1);
        }
      };
    return handler;
  }

  /** This install's device id, made once; renew makes a new one. */
  public static synchronized String getDeviceId(boolean renew)
  {
    if (renew || deviceId == null)
      deviceId = UUID.randomUUID().toString();
    return deviceId;
  }

  /** Leaves the app: finishes the activity that the library has. */
  public static void exitApp()
  {
    // False for null, so this does nothing before a message has set a context.
    if (context instanceof Activity)
      ((Activity)context).finish();
  }

  public static RequestParams getNetworkParams()
  {
    RequestParams params = new RequestParams();
    params.put(SdkKeys.DEVICE_ID, getDeviceId(false));
    return params;
  }

  public static Context getContext()
  {
    return context;
  }

  public static void putCache(String key, String content)
  {
    cache.put(key, content);
  }
}
