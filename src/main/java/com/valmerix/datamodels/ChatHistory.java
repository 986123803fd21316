package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The request and
 * block states come as "0"/"1" strings, isRestricted as "1" for a restricted chat.
 */
public class ChatHistory {
    public ArrayList<ChatMessage> chatMessages;
    public String blockChatStatus;
    public String isRestricted;
    public String receiverRequestStatus;
    public String senderRequestStatus;
    public String restrictionMessage;
    public boolean requestSent;

    public ArrayList<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public String getBlockChatStatus() {
        return blockChatStatus;
    }

    public String getReceiverRequestStatus() {
        return receiverRequestStatus;
    }

    public String getSenderRequestStatus() {
        return senderRequestStatus;
    }

    public String getRestrictionMessage() {
        return restrictionMessage;
    }

    public String getIsRestricted() {
        return isRestricted;
    }

    public void markRequestSent() {
        this.requestSent = true;
    }

    /** A chat request sent from this side shows as the sender's pending request ("1"). */
    public void updateRequestStatus() {
        if (requestSent) {
            senderRequestStatus = "1";
        }
    }
}
