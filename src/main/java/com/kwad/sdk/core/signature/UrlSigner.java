/*
 * Signs a request by joining the URL path, the sorted query and the payload with "&". That string
 * is passed to the KWEGIDDFP signing call, and the result is stored under Ks-Sig1 in the caller's
 * header map. A missing context or any signing failure produces an empty header value, not an
 * exception.
 */
package com.kwad.sdk.core.signature;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

public final class UrlSigner {
  /**
   * For /a/b?z=1&y=2 with payload p the base is /a/b&y=2&z=1&p; with no query it is /a/b&&p.
   */
  private static String buildSignBase(String url, String payload) {
    Uri uri = Uri.parse(url);
    StringBuilder sb = new StringBuilder();
    sb.append(uri.getPath());
    sb.append("&");
    // path & sorted query & payload
    return sb.append(sortQuery(uri.getQuery())).append("&").append(payload).toString();
  }

  public static void sign(String url, Map<String, String> headers, String payload) {
    // The map must be mutable, and any earlier Ks-Sig1 value is replaced.
    headers.put("Ks-Sig1", signWithSdk(buildSignBase(url, payload)));
  }

  /**
   * Sorts whole key=value strings lexicographically, so z=1&a=2 becomes a=2&z=1, and duplicates
   * are kept.
   */
  private static String sortQuery(String query) {
    if (TextUtils.isEmpty(query)) {
      return emptyIfNull(query);
    }
    String[] split = query.split("&");
    Arrays.sort(split);
    return TextUtils.join("&", split);
  }

  private static String signWithSdk(String text) {
    Context context = ServiceProvider.get(ContextService.class).getContext();
    // Reports any Throwable instead of rethrowing it, and returns an empty string in that case.
    if (context != null && !TextUtils.isEmpty(text)) {
      try {
        String doSign = KWEGIDDFP.doSign(context, text);
        return doSign == null ? "" : doSign;
      } catch (Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
      }
    }
    return "";
  }

  private static String emptyIfNull(String text) {
    return text == null ? "" : text;
  }
}
