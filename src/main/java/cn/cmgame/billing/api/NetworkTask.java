/*
 * Runnable that starts NetworkManager with BillingManager's network parameters, read when run
 * executes rather than at construction.
 */
package cn.cmgame.billing.api;

import cn.cmgame.sdk.network.NetworkManager;

class NetworkTask
  implements Runnable
{
  final BillingTask task;

  NetworkTask(BillingTask task)
  {
    this.task = task;
  }

  public void run()
  {
    NetworkManager.start(BillingManager.getNetworkParams());
  }
}
