/*
 * A small Runnable that either cancels the toast stored in QuestionPagerAdapter.currentToast or
 * dismisses AppRatingHelper's static rating dialog, depending on taskType; each job checks its
 * static field for null first.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

import com.valmerix.util.AppRatingHelper;


/**
 * Runs one job chosen by taskType. 0 cancels the question toast and 1 dismisses the rating dialog.
 */
public final class FeedbackDismissRunnable implements Runnable {
    public final int taskType;

    public FeedbackDismissRunnable(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        // Any taskType other than 0 or 1 falls out of the switch and does nothing.
        switch (taskType) {
            case 0:
                Toast toast = QuestionPagerAdapter.currentToast;
                if (toast != null) {
                    toast.cancel();
                    return;
                }
                return;
            case 1:
                if (AppRatingHelper.ratingDialog != null) {
                    AppRatingHelper.ratingDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
