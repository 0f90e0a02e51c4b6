/*
 * Both lookups resolve a resource name to an id in the app's own package, then read it through
 * BillingManager's current context.
 */
package cn.cmgame.sdk.common;

import android.content.Context;

import cn.cmgame.billing.api.BillingManager;

/** The app's string resources by name, looked up through the billing library's context. */
public class DialogHelper
{
  public static String getString(String name)
  {
    Context context = BillingManager.getContext();
    return context.getString(stringId(context, name));
  }

  public static CharSequence getText(String name)
  {
    Context context = BillingManager.getContext();
    return context.getText(stringId(context, name));
  }

  private static int stringId(Context context, String name)
  {
    // Needs a context already set on BillingManager; an unknown name gives id 0, for which
    // getString and getText throw Resources.NotFoundException.
    return context.getResources().getIdentifier(name, SdkKeys.ResourceType.STRING, context.getPackageName());
  }
}
