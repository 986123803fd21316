package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ChatHistory {
    public ArrayList<ChatMessage> chatMessages;
    public int blockChatStatus;
    public boolean isRestricted;
    public int receiverRequestStatus;
    public int senderRequestStatus;
    public String restrictionMessage;
    public boolean requestSent;

    public ArrayList<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public int getBlockChatStatus() {
        return blockChatStatus;
    }

    public boolean isIsRestricted() {
        return isRestricted;
    }

    public int getReceiverRequestStatus() {
        return receiverRequestStatus;
    }

    public int getSenderRequestStatus() {
        return senderRequestStatus;
    }

    public String getRestrictionMessage() {
        return restrictionMessage;
    }

    public boolean getIsRestricted() {
        return isRestricted;
    }

    public void markRequestSent() {
        this.requestSent = true;
    }
}
