/*
 * Once the profile's about text has been laid out, collapses it to three lines and shows the
 * see-more link when it needs more than three lines; otherwise it hides the link.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ExpandTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProfileFragment fragment;

    public ExpandTextLayoutListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // isInitialized works as a one-shot flag, so the line-count check runs only once even if
        // another layout pass arrives.
        if (this.fragment.isInitialized) {
            this.fragment.isInitialized = false;
            if (this.fragment.aboutText.getLineCount() > 3) {
                this.fragment.seeMoreText.setVisibility(View.VISIBLE);
                android.animation.ObjectAnimator.ofInt(this.fragment.aboutText, "maxLines", 3).setDuration(0L).start();
            } else {
                this.fragment.seeMoreText.setVisibility(View.GONE);
            }
        }
        // Removed on every call, so each registration runs this listener at most once.
        this.fragment.aboutText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
