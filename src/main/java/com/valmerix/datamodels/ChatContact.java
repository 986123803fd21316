/*
 * Holds one chat contact from the reply: the other user's id, name and picture, their block
 * setting, and the last message with its date. All are strings, and the getters return them
 * unchanged.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ChatContact {
    public String blockSetting;
    public String userId;
    public String userImage;
    public String userName;
    public String lastMessage;
    public String lastMessageDate;

    public String getBlockSetting() {
        return blockSetting;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageDate() {
        return lastMessageDate;
    }
}
