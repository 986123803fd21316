/*
 * Handles the JSON map returned when a verification is started, with retry disabled. Status 0
 * saves the verification token on the client and calls c(map). In the base form, c reports the ttl
 * and nonce with request code 1, starts the SMS retriever and registers an OTP receiver, provided
 * the context is still alive. Status 1 means a token was issued directly; the profile is then
 * fetched with that bearer token through a new callback using request code 6 and retry enabled.
 * Any other status is reported as TrueException code 1.
 */
package com.truecaller.android.sdk.common.callbacks;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.truecaller.android.sdk.common.TrueException;
import com.truecaller.android.sdk.common.VerificationCallback;
import com.truecaller.android.sdk.common.otpVerification.TruecallerOtpReceiver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public class e extends a {
  public final com.truecaller.android.sdk.common.c d;
  public final androidx.compose.runtime.collection.e e;

  public e(
          VerificationCallback callback,
          com.truecaller.android.sdk.common.d client,
          androidx.compose.runtime.collection.e contextRef,
          int requestCode) {
    // Retry is passed as false, so the base class never calls a() here.
    super(callback, false, requestCode);
    this.d = client;
    this.e = contextRef;
  }

  @Override
  public final void a() {
    // these requests are created without retry
  }

  @Override
  public final void b(Object o) {
    Map map = (Map) o;
    // Numbers in a Gson-parsed map arrive as Double, so statuses are compared as 0.0 and 1.0.
    Double status = (Double) map.get("status");
    com.truecaller.android.sdk.common.c sdkClient = d;
    VerificationCallback verificationCallback = this.a;

    if (status.doubleValue() == 0.0) {
      String verificationToken = (String) map.get("verificationToken");
      System.currentTimeMillis();
      ((com.truecaller.android.sdk.common.d) sdkClient).i = verificationToken;
      c(map);
    } else if (status.doubleValue() == 1.0) {
      String accessToken = (String) map.get("accessToken");
      String nonce = (String) map.get("requestNonce");
      com.truecaller.android.sdk.common.d sdk = (com.truecaller.android.sdk.common.d) sdkClient;
      // The profile callback uses request code 6 and may retry once; it receives the access token,
      // the client and the nonce.
      c callback =
              new c(verificationCallback, true, 6);
      callback.d = accessToken;
      callback.e = sdk;
      callback.f = nonce;
      String authorization = androidx.compose.foundation.text.b.f("Bearer ", accessToken);
      sdk.a.fetchProfile(authorization).enqueue(callback);
    } else {
      verificationCallback.onRequestFailure(this.b_4, new TrueException(1, "Unknown error"));
    }
  }

  public void c(Map<String, Object> map) {
    VerificationCallback verificationCallback = this.a;
    Double ttl = (Double) map.get("tokenTtl");
    // If no ttl is sent, SMS verification defaults to 300 seconds.
    if (ttl == null) ttl = 300.0;

    com.truecaller.android.sdk.common.b output = new com.truecaller.android.sdk.common.b();
    output.a(ttl.toString(), "ttl");
    output.a((String) map.get("requestNonce"), "requestNonce");
    // Reported with the fixed code 1 regardless of b_4.
    verificationCallback.onRequestSuccess(1, output);
    Reference contextReference = (WeakReference) this.e.b_4;
    // The context is held weakly; if it has been collected, no SMS listening starts, although the
    // ttl was already reported.
    if (contextReference.get() != null) {
      // Starts the retriever before registering the receiver for its SMS_RETRIEVED broadcast.
      SmsRetriever.getClient((Context) contextReference.get()).startSmsRetriever();
      TruecallerOtpReceiver otpReceiver = new TruecallerOtpReceiver(verificationCallback);
      ((Context) contextReference.get()).registerReceiver(otpReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
    }
  }
}
