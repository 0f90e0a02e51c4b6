/*
 * FieldAccessor for BuyResource.cpId, reachable directly because the field is package-private; any
 * other model type throws ClassCastException.
 */
package cn.cmgame.billing.model;

import cn.cmgame.sdk.data.BaseModel;
import cn.cmgame.sdk.parser.FieldAccessor;

class CpIdAccessor extends FieldAccessor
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
}
