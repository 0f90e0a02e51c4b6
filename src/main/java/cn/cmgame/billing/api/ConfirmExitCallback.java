/*
 * Exit-dialog callback where only confirming acts, by calling BillingManager.getDeviceId(true).
 */
package cn.cmgame.billing.api;

class ConfirmExitCallback
  implements GameInterface.GameExitCallback
{
  public void onCancelExit()
  {
  }

  public void onConfirmExit()
  {
    BillingManager.getDeviceId(true);
  }
}
