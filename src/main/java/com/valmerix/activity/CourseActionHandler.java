package com.valmerix.activity;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.fragment.ExploreCourseFragment;

/**
 * Delayed steps of two screens: mode 0, a reply thread whose loading placeholder has been shown
 * loads its replies; mode 1, on the join screen the "Creating Your Profile" progress (shown by
 * ProfileCreationRunnable 1.5 s earlier) is closed.
 */
public final class CourseActionHandler implements Runnable {
    public final Object owner;
    public final int mode;

    public CourseActionHandler(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            ReplyActivity activity = (ReplyActivity) owner;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.loadReplies();
            }
        } else {
            ExploreCourseFragment fragment = (ExploreCourseFragment) owner;
            if (fragment.isAdded()) {
                ProgressDialogHelper.dismiss();
            }
        }
    }
}
