package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CreateClassResponse {
    public int classId;
    public int code;
    public String inviteLink;
    public String message;

    public int getClassId() {
        return classId;
    }

    public int getCode() {
        return code;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getMessage() {
        return message;
    }
}
