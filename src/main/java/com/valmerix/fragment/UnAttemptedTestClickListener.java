/*
 * Forwards a click to the fragment's action button through performClick, so that button's own
 * listener runs the action.
 */
package com.valmerix.fragment;

import android.view.View;

public final class UnAttemptedTestClickListener implements View.OnClickListener {
    public final UnAttemptedTestFragment fragment;

    public UnAttemptedTestClickListener(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.actionButton.performClick();
    }
}
