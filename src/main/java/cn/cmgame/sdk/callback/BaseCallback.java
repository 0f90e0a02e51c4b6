/*
 * Subclasses must handle a failure, given as a CharSequence message.
 */
package cn.cmgame.sdk.callback;

public abstract class BaseCallback
{
  public abstract void onFailure(CharSequence message);
}
