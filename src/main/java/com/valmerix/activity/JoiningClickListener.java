package com.valmerix.activity;

import android.view.View;

/** The joining-bonus offer of the level screen explains how the bonus is earned. */
public final class JoiningClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public JoiningClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHowToDialog();
    }
}
