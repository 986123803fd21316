package com.valmerix.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Turns an unsuccessful response into an APIError: the status code, and the message of the error
 * body ("Message" or "message" of a JSON object, as the .asmx service sends it) or else the HTTP
 * reason.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static APIError parseError(Response<?> response) {
        String message = response.message();
        try {
            ResponseBody body = response.errorBody();
            if (body != null) {
                JsonElement json = JsonParser.parseString(body.string());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    String key = object.has("Message") ? "Message" : object.has("message") ? "message" : null;
                    if (key != null && !object.get(key).isJsonNull()) {
                        message = object.get(key).getAsString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new APIError(response.code(), message);
    }
}
