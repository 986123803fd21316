// Stand-in for the Truecaller sign-in SDK's OAuth result (com.truecaller.android.sdk, not served).
package com.truecaller.android.sdk.oAuth;

import java.util.List;

/**
 * Holds an authorization code and granted scopes, returned as given.
 */
public final class TcOAuthData {
    private final String authorizationCode;
    private final List<String> scopesGranted;

    public TcOAuthData(String authorizationCode, List<String> scopesGranted) {
        this.authorizationCode = authorizationCode;
        this.scopesGranted = scopesGranted;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public List<String> getScopesGranted() {
        return scopesGranted;
    }
}
