/*
 * Subclasses supply createModel and fill the accessor map; getAccessors hands out the live map,
 * not a copy, so both filling and reading go through it.
 */
package cn.cmgame.sdk.data;

import java.util.HashMap;
import java.util.Map;

import cn.cmgame.sdk.parser.FieldAccessor;

/** Describes a model under its tag: how to create it, and an accessor for each field's tag. */
public abstract class ModelDescriptor
{
  private final Class<? extends BaseModel> modelClass;
  private final String tag;
  /**
   * Keyed by field tag; a duplicate tag replaces the earlier accessor.
   */
  private final Map<String, FieldAccessor> accessors = new HashMap<String, FieldAccessor>();

  public ModelDescriptor(Class<? extends BaseModel> modelClass, String tag)
  {
    this.modelClass = modelClass;
    this.tag = tag;
  }

  public abstract BaseModel createModel();

  public Map<String, FieldAccessor> getAccessors()
  {
    return this.accessors;
  }
}
