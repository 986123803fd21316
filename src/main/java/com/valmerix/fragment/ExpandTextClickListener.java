/*
 * Expands the profile's about text when tapped by animating its maxLines up to 100 over 250 ms,
 * hiding the see-more link as soon as the animation starts; it undoes the three-line collapse
 * applied by ExpandTextLayoutListener.
 */
package com.valmerix.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ExpandTextClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ExpandTextClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View arg) {
        // With a single target value the animator starts from the TextView's current maxLines and
        // calls setMaxLines on each frame, e.g. stepping from 3 up to 100.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this.fragment.aboutText, "maxLines", new int[]{100});
        objectAnimator.setDuration(250L);
        // The listener is added before start() so onAnimationStart reaches it.
        objectAnimator.addListener(new Animator.AnimatorListener() {

            public final void onAnimationCancel(Animator arg) {
            }

            public final void onAnimationEnd(Animator arg) {
            }

            public final void onAnimationRepeat(Animator arg) {
            }

            public final void onAnimationStart(Animator arg) {
                ExpandTextClickListener.this.fragment.seeMoreText.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }
}
