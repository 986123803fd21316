// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity, not served by any registry here).
// Session recording is an outside analytics service: this keeps what the app hands it and sends nothing.
package com.microsoft.clarity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Clarity {
    private static ClarityConfig config;
    private static String customUserId;
    private static final Map<String, String> customTags = new HashMap<>();

    private Clarity() {
    }

    public static Boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        return Boolean.TRUE;
    }

    public static Boolean setCustomUserId(String userId) {
        customUserId = userId;
        return config != null;
    }

    public static Boolean setCustomTag(String key, String value) {
        customTags.put(key, value);
        return config != null;
    }
}
