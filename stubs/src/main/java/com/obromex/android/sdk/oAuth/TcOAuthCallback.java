// Stand-in for the caller-id sign-in SDK's OAuth callback (com.obromex.android.sdk, not served).
package com.obromex.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData data);

    void onFailure(TcOAuthError error);

    void onVerificationRequired(TcOAuthError error);
}
