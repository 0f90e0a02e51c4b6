/*
 * Billing callback for the exit flow. Every outcome clears the manager's billing-active flag, and
 * failure is handled exactly like a user cancel.
 */
package cn.cmgame.billing.api;

class ExitBillingCallback
  implements GameInterface.BillingCallback
{
  final ExitListener exitListener;

  ExitBillingCallback(ExitListener exitListener)
  {
    this.exitListener = exitListener;
  }

  public void onBillingFail(String result)
  {
    // Delegates so that failure and cancel share one path.
    onUserOperCancel(result);
  }

  public void onBillingSuccess(String result)
  {
    BillingManager.getInstance().setBillingActive(false);
  }

  public void onUserOperCancel(String result)
  {
    BillingManager.getInstance().setBillingActive(false);
    // A registered exit callback takes priority: it is confirmed and then the app exits;
    // getDeviceId(true) runs only when no callback is registered.
    if (BillingManager.getInstance().getExitCallback() != null)
    {
      BillingManager.getInstance().getExitCallback().onConfirmExit();
      BillingManager.exitApp();
      return;
    }
    BillingManager.getDeviceId(true);
  }
}
