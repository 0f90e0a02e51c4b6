package cn.cmgame.billing.model;

import cn.cmgame.billing.api.BillingManager;
import cn.cmgame.billing.request.BillingRequest;
import cn.cmgame.billing.request.RequestParams;
import cn.cmgame.sdk.common.DialogHelper;
import cn.cmgame.sdk.common.SdkKeys;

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
    if (this.callback != null)
    {
      this.callback.onComplete();
      return;
    }
    DialogHelper.showMessage(BillingManager.getContext(), SdkKeys.getString("gc_billing_ok"));
  }

  public String getRequestMethod()
  {
    return "GET";
  }

  public String getRequestPath()
  {
    return this.url;
  }

  public void onRequestFailure(String error)
  {
    if (this.callback != null)
    {
      this.callback.onError(SdkKeys.getText("gc_billing_fail"));
      return;
    }
    DialogHelper.showMessage(BillingManager.getContext(), SdkKeys.getString("gc_billing_fail"));
  }
}
