/*
 * Values go both ways as strings; each subclass decides which model field it binds.
 */
package cn.cmgame.sdk.parser;

import cn.cmgame.sdk.data.BaseModel;

/** Reads and writes one field of a model. */
public abstract class FieldAccessor
{
  public abstract String get(BaseModel model);

  public abstract void set(BaseModel model, String value);
}
