// Stand-in for the Truecaller sign-in SDK's OAuth callback (com.truecaller.android.sdk, not served).
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData data);

    void onFailure(TcOAuthError error);

    void onVerificationRequired(TcOAuthError error);
}
