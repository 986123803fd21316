package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class InviteLinkResponse {
    public String inviteLink;
    public String message;
    public int statusCode;

    public String getInviteLink() {
        return inviteLink;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
