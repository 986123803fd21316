/*
 * Two callbacks, each receiving one string: one for messages and one for notices.
 */
package com.valmerix.callback;

public interface MessageListener {
    void onMessage(String message);
    void onNotice(String message);
}
