package com.valmerix.callback;

/**
 * Told when the flash-card pager shows another card.
 */
public interface ItemClickListener2 {
    void onPageChanged(int position);
}
