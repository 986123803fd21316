/*
 * Runnable that shows a "Creating Your Profile" progress dialog over the explore screen. It then
 * schedules the fragment's joinCallback on the fragment's delayHandler.
 */
package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;

public final class ProfileCreationRunnable implements Runnable {
    public final ExploreCourseFragment fragment;

    public ProfileCreationRunnable(ExploreCourseFragment exploreCourseFragment) {
        this.fragment = exploreCourseFragment;
    }

    @Override
    public final void run() {
        ExploreCourseFragment exploreCourseFragment = this.fragment;
        ProgressDialogHelper.show(exploreCourseFragment.getActivity(), "Creating Your Profile");
        // The delay is 1500 ms, since postDelayed takes milliseconds; this runnable does not
        // dismiss the dialog itself.
        exploreCourseFragment.delayHandler.postDelayed(exploreCourseFragment.joinCallback, 1500L);
    }
}
