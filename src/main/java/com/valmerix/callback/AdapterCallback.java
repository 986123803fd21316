package com.valmerix.callback;

/**
 * Handed to the content and discussion list adapters by their screens; the adapters keep it for
 * the screen to be told about item actions.
 */
public interface AdapterCallback {
}
