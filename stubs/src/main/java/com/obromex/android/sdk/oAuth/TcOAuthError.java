// Stand-in for the caller-id sign-in SDK's OAuth error (com.obromex.android.sdk, not served).
package com.obromex.android.sdk.oAuth;

public final class TcOAuthError {
    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
