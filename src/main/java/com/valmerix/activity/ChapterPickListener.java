package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.fragment.UnAttemptedTestFragment;

/**
 * A chapter picked in the test screen's chapter menu: it becomes the practice tab's selected
 * chapter and the menu closes.
 */
public final class ChapterPickListener implements ItemClickListener {
    public final UnAttemptedTestFragment fragment;

    public ChapterPickListener(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        fragment.attemptCount = position;
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
    }
}
