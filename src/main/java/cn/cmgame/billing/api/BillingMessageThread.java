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
    int arg;
    if (this.enabled)
      arg = 1;
    else
      arg = 0;
    Message message = !BillingManager.getInstance().isReady()
        ? BillingManager.getHandler().obtainMessage(-1, arg, 0, this.activity)
        : BillingManager.getHandler().obtainMessage(0, arg, 0, this.activity);
    BillingManager.getHandler().sendMessage(message);
  }
}
