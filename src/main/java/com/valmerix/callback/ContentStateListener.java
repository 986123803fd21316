package com.valmerix.callback;

/**
 * Told when a content list's item count changes, so the screen can show or hide its empty state.
 * The document, video and test screens each name the hook differently; a call under any name
 * reaches the one the screen overrides.
 */
public interface ContentStateListener {
    default void onContentStateChanged(int state) {
        onItemCountChanged(state);
    }

    default void onItemCountChanged(int count) {
        updateEmptyState(count);
    }

    default void updateEmptyState(int state) {
    }
}
