package com.valmerix.retrofit2;

/**
 * A failed call: the HTTP status (or the app's 5xx/900 code for a network failure) and its
 * message.
 */
public class APIError {
    private final int statusCode;
    private final String message;

    public APIError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message == null ? "" : message;
    }

    public int getCode() {
        return statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    public int status() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String message() {
        return message;
    }

    public String errorMessage() {
        return message;
    }

    /**
     * ResponseResolver's codes for a call that never got an answer: 501 unknown host, 502 time-out,
     * 503 no connection; 900 is a failure that other callbacks report.
     */
    public boolean isNetworkError() {
        return statusCode == 501 || statusCode == 502 || statusCode == 503 || statusCode == 900;
    }

    public boolean isNoInternet() {
        return statusCode == 503;
    }

    public boolean isRetryable() {
        return isNetworkError() || statusCode >= 500 && statusCode < 600;
    }
}
