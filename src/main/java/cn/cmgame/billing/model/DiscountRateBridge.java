/*
 * Same get and set on DiscountInfo.discountRate as DiscountRateAccessor: no conversion, and a
 * non-DiscountInfo model throws ClassCastException.
 */
package cn.cmgame.billing.model;

import cn.cmgame.sdk.data.BaseModel;
import cn.cmgame.sdk.parser.FieldAccessor;

class DiscountRateBridge extends FieldAccessor
{
  @Override
  public String get(BaseModel model)
  {
    return ((DiscountInfo)model).discountRate;
  }

  @Override
  public void set(BaseModel model, String value)
  {
    ((DiscountInfo)model).discountRate = value;
  }
}
