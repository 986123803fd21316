/*
 * Finishes the streak screen on click, which returns the user to the screen beneath it on the back
 * stack.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Back button of the streak screen: closes it.
 */
public final class StreakIconClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakIconClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
