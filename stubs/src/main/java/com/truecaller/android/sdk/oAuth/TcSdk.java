// Stand-in for the Truecaller sign-in SDK's entry point TcSdk (com.truecaller.android.sdk, not served by
// any registry). A sign-in service is not rebuilt: the one-tap flow is never usable here, and a request
// for an authorization code answers "not signed in" through the callback's onFailure.
package com.truecaller.android.sdk.oAuth;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class TcSdk {
    public static final int ERROR_NOT_SIGNED_IN = 1;
    public static final String NOT_SIGNED_IN = "Caller-id sign-in is not available in this build";

    private static TcSdk instance;

    private final TcSdkOptions options;
    private String oAuthState;
    private String[] oAuthScopes;
    private String codeChallenge;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        if (instance == null) {
            instance = new TcSdk(null);
        }
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setOAuthState(String state) {
        oAuthState = state;
    }

    public void setOAuthScopes(String[] scopes) {
        oAuthScopes = scopes;
    }

    public void setCodeChallenge(String challenge) {
        codeChallenge = challenge;
    }

    public void getAuthorizationCode(FragmentActivity activity) {
        if (options != null && options.callback != null) {
            options.callback.onFailure(new TcOAuthError(ERROR_NOT_SIGNED_IN, NOT_SIGNED_IN));
        }
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
