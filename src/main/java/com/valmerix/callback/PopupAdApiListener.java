package com.valmerix.callback;

/**
 * Told the click action of a popup banner ad when it is tapped.
 */
public interface PopupAdApiListener {
    void onCustomClick(String clickAction);
}
