/*
 * start only logs the rendered query at info level; nothing is sent.
 */
package cn.cmgame.sdk.network;

import cn.cmgame.billing.request.RequestParams;
import cn.cmgame.sdk.common.MessageUtils;

public class NetworkManager
{
  public static void start(RequestParams params)
  {
    MessageUtils.log("NetworkManager", "started with " + params.toQuery(), false);
  }
}
