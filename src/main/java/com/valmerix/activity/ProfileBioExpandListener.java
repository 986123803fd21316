package com.valmerix.activity;

import android.view.View;

/**
 * Listener for the read-more button that expands the profile bio.
 */
public final class ProfileBioExpandListener implements View.OnClickListener {

    public final NewProfileActivity activity;

    /** @param activity the profile activity hosting the bio text and read-more button */
    public ProfileBioExpandListener(NewProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NewProfileActivity activity = this.activity;
        // Raising maxLines to 100 effectively removes the three-line limit set by
        // ProfileLayoutListener, animating over 500 ms.
        android.animation.ObjectAnimator.ofInt(activity.binding.bioText, "maxLines", new int[]{100}).setDuration(500L).start();
        activity.binding.readMore.setVisibility(View.GONE);
    }
}
