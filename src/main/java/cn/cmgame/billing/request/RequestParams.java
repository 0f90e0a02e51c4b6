/*
 * Collects request parameters in put order and renders them as the query string that
 * BillingRequest and NetworkManager use.
 */
package cn.cmgame.billing.request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams
{
  /**
   * Putting a key again replaces its value but keeps its first position.
   */
  private final Map<String, String> params = new LinkedHashMap<String, String>();

  public void put(String key, String value)
  {
    this.params.put(key, value);
  }

  /** The params as a URL query, in the order put, each value encoded; a null value is sent empty. */
  public String toQuery()
  {
    StringBuilder query = new StringBuilder();
    for (Map.Entry<String, String> param : this.params.entrySet())
    {
      if (query.length() > 0)
        query.append('&');
      String value = param.getValue() == null ? "" : param.getValue();
      // Only values are encoded, not keys: a value 'x y' becomes 'x+y'.
      query.append(param.getKey()).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }
    return query.toString();
  }
}
