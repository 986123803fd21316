/*
 * Handles the response of a request whose success result is ignored; only the error body matters.
 * The message is taken from the "message" key, or else from the first entry of "errors", and
 * defaults to "Unknown error". If that message is exactly "internal service error" and the
 * one-shot flag d_3 is still set, the same request is rebuilt on client c with a bearer header and
 * the profile, and enqueued again with this callback. Transport failures are ignored.
 */
package com.truecaller.android.sdk.common.callbacks;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.truecaller.android.sdk.common.models.TrueProfile;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class b implements Callback<JSONObject> {
  public final com.truecaller.android.sdk.common.c c;
  public final String a;
  public final TrueProfile b;
  /**
   * Starts true and is cleared on the first retry, so a second internal error is not retried
   * again.
   */
  public boolean d_3;

  public b(
          String accessToken, TrueProfile profile, com.truecaller.android.sdk.common.d sdkClient) {
    this.a = accessToken;
    this.b = profile;
    this.c = sdkClient;
    this.d_3 = true;
  }

  @Override
  public final void onFailure(Call<JSONObject> call, Throwable t) {
  }

  @Override
  public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
    // Successful responses usually have no error body, so they end here with no action.
    if (response == null || response.errorBody() == null) {
      return;
    }
    ResponseBody responseBody = response.errorBody();
    String message = "Unknown error";
    try {
      Gson gson = new Gson();
      JsonReader reader = gson.h(responseBody.charStream());
      Object parsed = gson.c(reader, Map.class);
      Gson.a(reader, parsed);
      Map map =
              (Map) com.google.android.play.core.appupdate.d.H(Map.class).cast(parsed);
      if (map != null) {
        // "message" takes priority. If it is present but not a String, "errors" is not consulted
        // and the default message stays.
        if (map.containsKey("message")) {
          Object messageObj = map.get("message");
          if (messageObj instanceof String) {
            message = (String) messageObj;
          }
        } else if (map.containsKey("errors")) {
          Object errors = map.get("errors");
          // Only the first element of a non-empty "errors" list is used, and only when it is a
          // String.
          if (errors instanceof List && !((List) errors).isEmpty()) {
            Object obj = ((List) errors).get(0);
            if (obj instanceof String) {
              message = (String) obj;
            }
          }
        }
      }
    } catch (JsonSyntaxException | JsonIOException e) {
      // an unparsable error body keeps the default message
    }
    // Unlike the base callback, this comparison is case-sensitive.
    if (d_3 && "internal service error".equals(message)) {
      // The flag is cleared before enqueueing so the re-sent call, which reports back to this same
      // callback, cannot retry again.
      d_3 = false;
      ((com.truecaller.android.sdk.common.d) c).a.a("Bearer " + a, b).enqueue(this);
    }
  }
}
