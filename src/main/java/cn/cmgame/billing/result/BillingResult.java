/*
 * Holds the UTF-8 body text that BillingRequest reads and hands to onSuccess, fixed once made.
 */
package cn.cmgame.billing.result;

/** A billing server's answer. */
public class BillingResult
{
  private final String content;

  public BillingResult(String content)
  {
    this.content = content;
  }

  /** The answer's body. */
  public String getContent()
  {
    return this.content;
  }
}
