/*
 * Groups the exit callback (confirm or cancel) and the billing callback (fail, success or user
 * cancel, each with a result string).
 */
package cn.cmgame.billing.api;

public class GameInterface
{
  public interface GameExitCallback
  {
    void onCancelExit();

    void onConfirmExit();
  }

  public interface BillingCallback
  {
    void onBillingFail(String result);

    void onBillingSuccess(String result);

    void onUserOperCancel(String result);
  }
}
