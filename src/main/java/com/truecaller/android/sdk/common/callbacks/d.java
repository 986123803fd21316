/*
 * Extends the OTP verification callback for responses whose method is "call". For those, it stores
 * the pattern, reports the ttl and nonce, and schedules a timeout runnable on handler g after ttl
 * seconds. Other methods go to the parent's SMS handling. Later, d(boolean) stops the client's
 * phone-state listening and builds a string from i using the pattern. It stores that string in
 * sdk.j, reports success with request code 4, and cancels the pending timeout. The handler g must
 * be assigned before a "call" response arrives.
 */
package com.truecaller.android.sdk.common.callbacks;

import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.truecaller.android.sdk.common.VerificationCallback;

import java.util.Map;

public final class d extends e {
  /**
   * Comma-separated list of positions, counted from the end of i.
   */
  public String h;
  /**
   * Source string the pattern positions are read from.
   */
  public String i;

  public Handler g;
  public androidx.credentials.playservices.b f;

  public d(
          VerificationCallback callback,
          com.truecaller.android.sdk.common.d client,
          androidx.compose.runtime.collection.e contextRef,
          int requestCode) {
    super(callback, client, contextRef, requestCode);
  }

  @Override
  public final void c(Map<String, Object> map) {
    String method = (String) map.get("method");
    if ("call".equals(method)) {
      h = (String) map.get("pattern");
      Double tokenTtl = (Double) map.get("tokenTtl");
      // If no ttl is sent, it defaults to 40 seconds.
      tokenTtl = (tokenTtl == null) ? 40.0 : tokenTtl;

      com.truecaller.android.sdk.common.b output = new com.truecaller.android.sdk.common.b();
      output.a(tokenTtl.toString(), "ttl");
      output.a((String) map.get("requestNonce"), "requestNonce");
      a.onRequestSuccess(b_4, output);
      f = new androidx.credentials.playservices.b(this, 14);
      // The ttl converts to milliseconds; for example, 40.0 becomes a delay of 40000 ms.
      g.postDelayed(f, tokenTtl.longValue() * 1000L);
    } else {
      super.c(map);
    }
  }

  public final void d(boolean callReceived) {
    // Nothing happens when no call was received and no pattern was ever stored.
    if (!callReceived && h == null) {
      return;
    }
    com.truecaller.android.sdk.common.d sdk = (com.truecaller.android.sdk.common.d) d;
    ((com.truecaller.android.sdk.oAuth.clients.c) sdk.d).j.c();
    TelephonyManager manager = (TelephonyManager) ((com.truecaller.android.sdk.oAuth.clients.c) sdk.d).a_4.getSystemService("phone");
    manager.listen(((com.truecaller.android.sdk.oAuth.clients.c) sdk.d).l, PhoneStateListener.LISTEN_NONE);
    if (i != null && h != null) {
      // each pattern entry is a position counted from the end of i
      StringBuilder sb = new StringBuilder();
      for (String charAt : h.split(",")) {
        // Example: with i = "98765" and h = "0,2", entry 0 reads charAt(4) = '5' and entry 2 reads
        // charAt(2) = '7', giving "57".
        sb.append(i.charAt(i.length() - Integer.parseInt(charAt) - 1));
      }
      sdk.j = sb.toString();
      // This success is reported with the fixed request code 4, not with this callback's b_4.
      a.onRequestSuccess(4, null);
    }
    // Removes the pending timeout and nulls g, so later calls skip this step.
    if (g != null) {
      g.removeCallbacks(f);
      g = null;
    }
  }
}
