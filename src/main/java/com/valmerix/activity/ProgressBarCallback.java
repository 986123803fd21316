package com.valmerix.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/** A full-screen image's load: its page spinner goes away once the image is in, or failed. */
public final class ProgressBarCallback implements Callback {
    public final ProgressBar progressBar;

    public ProgressBarCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}
