package com.valmerix.activity;

import android.view.View;

/**
 * Scroll listener of the payment web page: the page scrolls on its own, and nothing on the screen
 * follows it.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
