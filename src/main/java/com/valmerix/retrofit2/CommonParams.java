package com.valmerix.retrofit2;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class CommonParams {
  private final HashMap<String, String> map;

  public CommonParams(Builder str) {
    str.map.put("ER_AppVersionName", "5.3.4_rpsc");
    str.map.put("ER_AppVersion", "534");
    this.map = str.map;
  }

  public final HashMap<String,String> getMap() {
    return this.map;
  }

  /** The request parameters, under the name some callers read them by. */
  public final HashMap<String,String> getParams() {
    return this.map;
  }

  @NonNull
  @Override
  public final String toString() {
    return this.map.toString();
  }

  public static class Builder {
    HashMap<String, String> map = new HashMap<>();

    public final Builder putParam(Object obj, String key) {
      if (obj == null) {
        return this;
      }
      this.map.put(key, String.valueOf(obj));
      return this;
    }

    public final Builder add(Object obj, String key) {
      return putParam(obj, key);
    }

    public final Builder put(Object obj, String key) {
      return putParam(obj, key);
    }

    /** A number parameter, as some callers name add. */
    public final Builder addNumber(Number number, String key) {
      return putParam(number, key);
    }

    public final CommonParams build() {
      return new CommonParams(this);
    }
  }

  /** The parameters as a map, as some callers name getMap(). */
  public final HashMap<String,String> toMap() {
    return getMap();
  }

  /** The parameters as the form fields of a request, as the class-group call names them. */
  public final HashMap<String,String> getRequestBody() {
    return getMap();
  }
}
