package cn.cmgame.sdk.data;

/** A model whose fields a ModelDescriptor's accessors set and read by tag. */
public abstract class BaseModel
{
}
