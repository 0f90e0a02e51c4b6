/*
 * Parsed discount record of four string fields. createDescriptor tells the parser which element
 * name fills which field and how to create a blank instance; the getters and setters give callers
 * the same fields. Every value stays a string as parsed, so callers must convert the rate or
 * period themselves and handle null when the element was absent.
 */
package cn.cmgame.billing.model;

import cn.cmgame.sdk.data.BaseModel;
import cn.cmgame.sdk.data.ModelDescriptor;
import cn.cmgame.sdk.parser.FieldAccessor;

public class DiscountInfo extends BaseModel
{
  private String discountId;
  private String discountPeriod;
  /**
   * Package-private, unlike its siblings, so the standalone accessor classes in this package can
   * reach it directly.
   */
  String discountRate;
  private String discountType;

  /**
   * Each call returns a new descriptor whose createModel makes an empty DiscountInfo and whose
   * accessors cast the model to DiscountInfo, so passing another model type throws
   * ClassCastException.
   */
  public static ModelDescriptor createDescriptor()
  {
    ModelDescriptor descriptor = new ModelDescriptor(DiscountInfo.class, "discountinfo")
    {
      @Override
      public BaseModel createModel()
      {
        return new DiscountInfo();
      }
    };
    FieldAccessor discountIdAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((DiscountInfo)model).discountId;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((DiscountInfo)model).discountId = value;
      }
    };
    // Keys are the lowercase field names with no separators; a response key that differs in case
    // or spelling has no accessor, so that field stays null.
    descriptor.getAccessors().put("discountid", discountIdAccessor);
    FieldAccessor discountTypeAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((DiscountInfo)model).discountType;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((DiscountInfo)model).discountType = value;
      }
    };
    descriptor.getAccessors().put("discounttype", discountTypeAccessor);
    FieldAccessor discountPeriodAccessor = new FieldAccessor()
    {
      @Override
      public String get(BaseModel model)
      {
        return ((DiscountInfo)model).discountPeriod;
      }

      @Override
      public void set(BaseModel model, String value)
      {
        ((DiscountInfo)model).discountPeriod = value;
      }
    };
    descriptor.getAccessors().put("discountperiod", discountPeriodAccessor);
    FieldAccessor discountRateAccessor = new FieldAccessor()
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
    };
    descriptor.getAccessors().put("discountrate", discountRateAccessor);
    return descriptor;
  }

  public String getDiscountId()
  {
    return this.discountId;
  }

  public String getDiscountPeriod()
  {
    return this.discountPeriod;
  }

  public String getDiscountRate()
  {
    return this.discountRate;
  }

  public String getDiscountType()
  {
    return this.discountType;
  }

  public void setDiscountId(String discountId)
  {
    this.discountId = discountId;
  }

  public void setDiscountPeriod(String discountPeriod)
  {
    this.discountPeriod = discountPeriod;
  }

  public void setDiscountRate(String discountRate)
  {
    this.discountRate = discountRate;
  }

  public void setDiscountType(String discountType)
  {
    this.discountType = discountType;
  }
}
