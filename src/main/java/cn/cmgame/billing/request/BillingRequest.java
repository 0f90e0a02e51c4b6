/*
 * Subclasses give the HTTP method, the path or whole URL and the two handlers, and execute starts
 * a fresh thread on every call. That thread joins getUrl, a separator and the encoded params,
 * checks the status, and reads the body only for a 2xx answer.
 */
package cn.cmgame.billing.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.cmgame.billing.result.BillingResult;

/**
 * One request to the billing server: execute() sends it with its params as the query, off the
 * main thread, and answers on the main thread through onSuccess or onFailure.
 */
public abstract class BillingRequest
{
  private final RequestParams params;

  public BillingRequest(RequestParams params)
  {
    this.params = params;
  }

  public abstract String getMethod();

  public abstract String getPath();

  public abstract void onSuccess(Object result);

  public abstract void onFailure(String error);

  /** The request's whole URL; by default the path, which may be a whole URL itself. */
  public String getUrl()
  {
    return getPath();
  }

  public void execute()
  {
    // Bound to the main looper rather than the caller's, so execute may be called from a thread
    // that has no looper.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    new Thread()
    {
      public void run()
      {
        try
        {
          String url = getUrl();
          HttpURLConnection connection = (HttpURLConnection)new URL(url + (url.contains("?") ? "&" : "?") + params.toQuery()).openConnection();
          connection.setRequestMethod(getMethod());
          int status = connection.getResponseCode();
          // Integer division keeps 200 to 299; a 402 gives 4 and answers 'HTTP 402' without
          // reading the body.
          if (status / 100 != 2)
          {
            answerFailure(mainHandler, "HTTP " + status);
            return;
          }
          try (InputStream body = connection.getInputStream())
          {
            final BillingResult result = new BillingResult(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            mainHandler.post(() -> onSuccess(result));
          }
        }
        catch (IOException e)
        {
          answerFailure(mainHandler, e.toString());
        }
      }
    }
    .start();
  }

  private void answerFailure(Handler mainHandler, final String error)
  {
    mainHandler.post(() -> onFailure(error));
  }
}
