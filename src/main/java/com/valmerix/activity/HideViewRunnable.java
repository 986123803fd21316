package com.valmerix.activity;

import android.view.View;

/** End of a fade-out: the faded view leaves the layout. */
public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
