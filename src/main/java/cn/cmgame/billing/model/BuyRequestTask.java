/*
 * GET billing request whose path is the URL given at construction. Results go to the optional
 * BuyCallback; when no callback is given, a localized toast-style message is shown through
 * MessageUtils instead.
 */
package cn.cmgame.billing.model;

import cn.cmgame.billing.api.BillingManager;
import cn.cmgame.billing.request.BillingRequest;
import cn.cmgame.billing.request.RequestParams;
import cn.cmgame.sdk.common.DialogHelper;
import cn.cmgame.sdk.common.MessageUtils;

class BuyRequestTask extends BillingRequest
{
  private final BuyResource.BuyCallback callback;
  private final String url;

  BuyRequestTask(RequestParams params, String url, BuyResource.BuyCallback callback)
  {
    super(params);
    this.url = url;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object result)
  {
    // With a callback present no message is shown, so the callback owns all user feedback.
    if (this.callback != null)
    {
      this.callback.onSuccess();
      return;
    }
    MessageUtils.showMessage(BillingManager.getContext(), DialogHelper.getString("gc_billing_ok"));
  }

  public String getMethod()
  {
    return "GET";
  }

  public String getPath()
  {
    return this.url;
  }

  public void onFailure(String error)
  {
    if (this.callback != null)
    {
      // The raw error string is dropped; the callback always receives the fixed localized failure
      // text.
      this.callback.onFailure(DialogHelper.getText("gc_billing_fail"));
      return;
    }
    MessageUtils.showMessage(BillingManager.getContext(), DialogHelper.getString("gc_billing_fail"));
  }
}
