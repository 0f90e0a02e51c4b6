/*
 * Parsed billing resource: ModelDescriptor maps element names from a response to the seven string
 * fields, and the instance then drives two GET requests. requestSmsCode asks for a charging code
 * and stores the returned content in BillingManager's cache under buildCacheKey(pi), so a later
 * reader must build the key from the same cpId, contentId, channelId and pi. requestBilling is
 * static and independent of any instance; it sends the purchase request to a given URL and reports
 * through an optional BuyCallback.
 */
package cn.cmgame.billing.model;

import android.text.TextUtils;

import cn.cmgame.billing.api.BillingManager;
import cn.cmgame.billing.request.BillingRequest;
import cn.cmgame.billing.request.RequestParams;
import cn.cmgame.billing.result.BillingResult;
import cn.cmgame.sdk.callback.BaseCallback;
import cn.cmgame.sdk.common.DialogHelper;
import cn.cmgame.sdk.common.MessageUtils;
import cn.cmgame.sdk.data.BaseModel;
import cn.cmgame.sdk.data.ModelDescriptor;
import cn.cmgame.sdk.parser.FieldAccessor;

public class BuyResource extends BaseModel
{
  private String buySms;
  private String buySmsCode;
  private String buyUrl;
  private String channelId;
  private String contentId;
  String cpId;
  private String smsCheckString;

  /**
   * Builds the parser description: createModel supplies blank instances, and each accessor pairs
   * one response key with one field, so an unknown key has no accessor and a missing key leaves
   * its field null.
   */
  public static ModelDescriptor createDescriptor()
  {
    ModelDescriptor descriptor = new ModelDescriptor(BuyResource.class, "resource")
    {
      @Override
      public BaseModel createModel()
      {
        return new BuyResource();
      }
    };
    FieldAccessor buyUrlAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).buyUrl;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).buyUrl = value;
      }
    };
    // Keys are matched as written, hyphenated and lowercase; renaming a key here changes which
    // response element fills the field.
    descriptor.getAccessors().put("usr-buy-url", buyUrlAccessor);
    FieldAccessor buySmsAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).buySms;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).buySms = value;
      }
    };
    descriptor.getAccessors().put("usr-buy-sms", buySmsAccessor);
    FieldAccessor smsCheckStringAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).smsCheckString;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).smsCheckString = value;
      }
    };
    descriptor.getAccessors().put("sms-check-string", smsCheckStringAccessor);
    FieldAccessor buySmsCodeAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).buySmsCode;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).buySmsCode = value;
      }
    };
    descriptor.getAccessors().put("usr-buy-smscode", buySmsCodeAccessor);
    FieldAccessor contentIdAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).contentId;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).contentId = value;
      }
    };
    descriptor.getAccessors().put("usr-tb-cid", contentIdAccessor);
    FieldAccessor channelIdAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).channelId;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).channelId = value;
      }
    };
    descriptor.getAccessors().put("usr-tb-chid", channelIdAccessor);
    FieldAccessor cpIdAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((BuyResource)model).cpId;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((BuyResource)model).cpId = value;
      }
    };
    descriptor.getAccessors().put("usr-tb-cpid", cpIdAccessor);
    return descriptor;
  }

  /**
   * Sends the purchase request to url with only the non-empty values among pi, account and
   * veriCode as parameters, then routes the result to callback or to a message.
   */
  public static void requestBilling(final String url, String pi, String account, String veriCode, final BuyCallback callback)
  {
    RequestParams params = new RequestParams();
    if (!TextUtils.isEmpty(pi))
      params.put("Pi", pi);
    if (!TextUtils.isEmpty(account))
      params.put("uAccount", account);
    if (!TextUtils.isEmpty(veriCode))
      params.put("VERICODE", veriCode);
    // Device parameters are added unless an account is given without a code. Example: account "a"
    // and veriCode "" skip them; account "" adds them; account "a" and veriCode "1" add them.
    if (TextUtils.isEmpty(account) || !TextUtils.isEmpty(veriCode))
    {
      params.put("isP", "0");
      params.put("dID", BillingManager.getDeviceId(false));
    }
    new BillingRequest(params)
    {
      @Override
      public String getMethod()
      {
        return "GET";
      }

      @Override
      public String getPath()
      {
        return url;
      }

      @Override
      public void onSuccess(Object result)
      {
        if (callback != null)
        {
          callback.onSuccess();
          return;
        }
        MessageUtils.showMessage(BillingManager.getContext(), DialogHelper.getString("gc_billing_ok"));
      }

      @Override
      public void onFailure(String error)
      {
        if (callback != null)
        {
          callback.onFailure(DialogHelper.getText("gc_billing_fail"));
          return;
        }
        MessageUtils.showMessage(BillingManager.getContext(), DialogHelper.getString("gc_billing_fail"));
      }
    }
    .execute();
  }

  /**
   * Joins the three ids and pi with underscores, e.g. cpId "a", contentId "b", channelId "c", pi
   * "p" give "a_b_c_p". String concatenation turns a null field or pi into "null", so a null pi
   * gives "a_b_c_null" while an empty pi gives "a_b_c_".
   */
  public String buildCacheKey(String pi)
  {
    return this.cpId + "_" + this.contentId + "_" + this.channelId + "_" + pi;
  }

  public String getBuySms()
  {
    return this.buySms;
  }

  public String getBuySmsCode()
  {
    return this.buySmsCode;
  }

  public String getBuyUrl()
  {
    return this.buyUrl;
  }

  public String getChannelId()
  {
    return this.channelId;
  }

  public String getContentId()
  {
    return this.contentId;
  }

  public String getCpId()
  {
    return this.cpId;
  }

  public String getSmsCheckString()
  {
    return this.smsCheckString;
  }

  /**
   * Requests a charging code for this resource and caches the response content; failures are only
   * logged and no caller is notified.
   */
  public void requestSmsCode(final String pi)
  {
    RequestParams params = new RequestParams();
    boolean empty = TextUtils.isEmpty(pi);
    // type is "1" for an empty or null pi and "2" otherwise, and pi is sent only in the second
    // case.
    params.put("type", empty ? "1" : "2");
    params.put("dId", BillingManager.getDeviceId(false));
    params.put("cpId", this.cpId);
    params.put("contentId", this.contentId);
    params.put("channelId", this.channelId);
    if (!empty)
      params.put("pi", pi);
    new BillingRequest(params)
    {
      @Override
      public String getMethod()
      {
        return "GET";
      }

      @Override
      public String getPath()
      {
        // The empty path pairs with the getUrl override, which supplies the complete address in
        // place of the url field used by requestBilling.
        return "";
      }

      @Override
      public String getUrl()
      {
        return "http://sms-billing.example/egsb/SMSCharging/sendChargingCode";
      }

      @Override
      public void onSuccess(Object result)
      {
        // Anything other than a BillingResult is dropped without caching; the key uses the pi
        // passed to requestSmsCode and the ids as they stand when the reply arrives.
        if (!(result instanceof BillingResult))
          return;
        BillingManager.putCache(BuyResource.this.buildCacheKey(pi), ((BillingResult)result).getContent());
      }

      @Override
      public void onFailure(String error)
      {
        MessageUtils.log("GameBilling", error, true);
      }
    }
    .execute();
  }

  public void setBuySms(String buySms)
  {
    this.buySms = buySms;
  }

  public void setBuySmsCode(String buySmsCode)
  {
    this.buySmsCode = buySmsCode;
  }

  public void setBuyUrl(String buyUrl)
  {
    this.buyUrl = buyUrl;
  }

  public void setChannelId(String channelId)
  {
    this.channelId = channelId;
  }

  public void setContentId(String contentId)
  {
    this.contentId = contentId;
  }

  public void setCpId(String cpId)
  {
    this.cpId = cpId;
  }

  public void setSmsCheckString(String smsCheckString)
  {
    this.smsCheckString = smsCheckString;
  }

  /**
   * Purchase outcome callback; success carries no data, while failure comes through the
   * BaseCallback onFailure used by the requests above.
   */
  public static abstract class BuyCallback extends BaseCallback
  {
    public abstract void onSuccess();
  }

  /**
   * Callback type for an SMS result string; nothing in this class invokes it.
   */
  public static abstract class SmsCallback extends BaseCallback
  {
    public abstract void onSmsResult(String result);
  }
}
