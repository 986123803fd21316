/*
 * Gathers many unrelated fields in one class. Primitive fields read 0 or false when their key is
 * absent, while String fields read null, so a false success cannot tell a failed call from a reply
 * without that key.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ApiResponse {
    public String url;
    public String message;
    /**
     * statusCode and status are separate fields, each read from its own key, and neither getter
     * falls back to the other.
     */
    public int statusCode;
    public int status;
    public String id;
    public String code;
    public String webUrl;
    public boolean error;
    public String couponCode;
    public String forumId;
    public String securityCode;
    public boolean success;
    public String publicId;
    public String redirectUrl;
    public String title;
    public String detail;
    public boolean alreadyExist;
    /**
     * An int, so an absent key yields 0, the same as a reply carrying 0.
     */
    public int totalEmoney;
    public boolean blocked;

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * hasError and isError both return the same error field, so either can be used.
     */
    public boolean hasError() {
        return error;
    }

    public boolean isError() {
        return error;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getForumId() {
        return forumId;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same couponCode field as getCouponCode.
     */
    public String couponCode() {
        return couponCode;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isAlreadyExist() {
        return alreadyExist;
    }

    public int getTotalEmoney() {
        return totalEmoney;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /** The reply's text content (editForumDetails: the post's editable text). */
    public String content;

    public String getContent() {
        return content;
    }
}
