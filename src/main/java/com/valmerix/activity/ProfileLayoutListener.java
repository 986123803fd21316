package com.valmerix.activity;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Listener that checks the profile bio text once it has laid out, to decide
 * whether it needs the read-more treatment.
 */
public final class ProfileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewProfileActivity activity;

    /** @param activity the profile activity hosting the bio text */
    public ProfileLayoutListener(NewProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        NewProfileActivity activity = this.activity;
        // shouldRefresh makes the check run once per request; if it is false, the listener is
        // still removed.
        if (activity.shouldRefresh) {
            activity.shouldRefresh = false;
            // Bios longer than three lines are cut down to three and given a read-more button;
            // three lines or fewer are shown in full.
            if (activity.binding.bioText.getLineCount() > 3) {
                activity.binding.readMore.setVisibility(View.VISIBLE);
                android.animation.ObjectAnimator.ofInt(activity.binding.bioText, "maxLines", new int[]{3}).setDuration(0L).start();
            } else {
                activity.binding.readMore.setVisibility(View.GONE);
            }
        }
        // The listener removes itself after the first layout pass, so it has to be added again for
        // every new check.
        activity.binding.bioText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
