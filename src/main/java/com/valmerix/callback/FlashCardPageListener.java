package com.valmerix.callback;

/**
 * Told when the flash-card pager shows another card.
 */
public interface FlashCardPageListener {
    void onPageChanged(int position);

    /** A tap on a card (its header or text): the pager goes to that card. */
    default void onItemClick(int position) {
        onPageChanged(position);
    }
}
