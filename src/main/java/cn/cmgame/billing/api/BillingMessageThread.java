/*
 * Thread that posts one message to BillingManager's handler: what is 0 if the manager is ready and
 * -1 otherwise, arg1 is the enabled flag as 1 or 0, and obj is the activity.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.os.Message;

class BillingMessageThread extends Thread
{
  private final Activity activity;
  private final boolean enabled;
  final BillingStarter starter;

  BillingMessageThread(BillingStarter starter, boolean enabled, Activity activity)
  {
    this.starter = starter;
    this.enabled = enabled;
    this.activity = activity;
  }

  public void run()
  {
    int arg = this.enabled ? 1 : 0;
    Message message = BillingManager.getHandler().obtainMessage(BillingManager.getInstance().isReady() ? 0 : -1, arg, 0, this.activity);
    BillingManager.getHandler().sendMessage(message);
  }
}
