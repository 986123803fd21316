package com.valmerix.fragment;

import android.view.View;

/** The end of a slide-out animation: hides the view that slid out. */
public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
