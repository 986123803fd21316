/*
 * Adapts a Retrofit callback to VerificationCallback: every network failure or error response
 * becomes onRequestFailure tagged with the request code b_4. A successful response with a non-null
 * body goes to the subclass through b(T). An error body is parsed with Gson into an error model
 * whose numeric code picks the TrueException code. When the retry flag c is set and the message is
 * "internal service error", the flag is cleared and the subclass's a() is called instead of
 * reporting.
 */
package com.truecaller.android.sdk.common.callbacks;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.truecaller.android.sdk.common.TrueException;
import com.truecaller.android.sdk.common.VerificationCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class a<T> implements Callback<T> {
  public final VerificationCallback a;
  public final int b_4;
  /**
   * Retry flag; it is cleared before a() runs, so one instance retries at most once.
   */
  public boolean c;

  public a(VerificationCallback callback, boolean shouldRetry, int requestCode) {
    this.a = callback;
    this.c = shouldRetry;
    this.b_4 = requestCode;
  }

  @Override
  public final void onFailure(Call<T> call, Throwable t) {
    // Transport failures always map to TrueException code 2, carrying the throwable's message.
    TrueException e = new TrueException(2, t.getMessage());
    a.onRequestFailure(b_4, e);
  }

  @Override
  public final void onResponse(Call<T> call, Response<T> response) {
    if (response == null) {
      a.onRequestFailure(b_4, new TrueException(1, "Unknown error"));
    } else if (response.isSuccessful() && response.body() != null) {
      b(response.body());
    } else if (response.errorBody() != null) {
      ResponseBody responseBody = response.errorBody();
      com.truecaller.android.sdk.common.a errorModel = new com.truecaller.android.sdk.common.a();
      try {
        Gson gson = new Gson();
        JsonReader reader = gson.h(responseBody.charStream());
        Object parsed = gson.c(reader, com.truecaller.android.sdk.common.a.class);
        Gson.a(reader, parsed);
        errorModel =
                (com.truecaller.android.sdk.common.a) com.google.android.play.core.appupdate.d.H(com.truecaller.android.sdk.common.a.class)
                        .cast(parsed);
        // A parsed model with an empty message is replaced by a fresh default model.
        if (errorModel == null || errorModel.b.isEmpty()) {
          errorModel = new com.truecaller.android.sdk.common.a();
        }
      } catch (JsonSyntaxException | JsonIOException e) {
        // an unparsable error body keeps the default error model
      }
      // The comparison ignores case, so "Internal Service Error" also triggers the retry.
      if (c && "internal service error".equalsIgnoreCase(errorModel.b)) {
        c = false;
        a();
      } else {
        // Server codes map to TrueException codes: 4003 to 4, 4004 to 6, 4005 to 7, and anything
        // else, including the default model's code, to 2.
        switch (errorModel.a) {
          case 4003:
            a.onRequestFailure(b_4, new TrueException(4, errorModel.b));
            break;
          case 4004:
            a.onRequestFailure(b_4, new TrueException(6, errorModel.b));
            break;
          case 4005:
            a.onRequestFailure(b_4, new TrueException(7, errorModel.b));
            break;
          default:
            a.onRequestFailure(b_4, new TrueException(2, errorModel.b));
            break;
        }
      }
    } else {
      // Reached when the response is unsuccessful or has a null body, and there is no error body
      // either.
      a.onRequestFailure(b_4, new TrueException(1, "Unknown error"));
    }
  }

  public abstract void b(T t);

  public abstract void a();
}
