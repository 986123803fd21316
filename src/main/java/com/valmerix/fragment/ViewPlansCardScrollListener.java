/*
 * Slides a View Plans card in and out as the user scrolls, but only for users without an active
 * subscription. A downward scroll of more than 10 px while the card is hidden raises it from one
 * card height below its resting place over 300 ms. A shadow view appears with it only outside the
 * dark and system theme modes. An upward scroll of more than 10 px while the card is shown slides
 * card and shadow down over 400 ms, then hides them and notifies sharedCallback. scrollFlags[0]
 * holds the state, 0 for hidden and 1 for shown, in an array passed in by the creator.
 */
package com.valmerix.fragment;

import android.os.Build;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;

public final class ViewPlansCardScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final UnAttemptedTestFragment fragment;
    public final int[] scrollFlags;

    public ViewPlansCardScrollListener(UnAttemptedTestFragment unAttemptedTestFragment, int[] scrollFlags) {
        this.fragment = unAttemptedTestFragment;
        this.scrollFlags = scrollFlags;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!fragment.hasActiveSubscription) {
            // Example: oldScrollY 100 and scrollY 115 differ by 15, which passes. Moves of 10 px
            // or less are ignored, and the flag stops repeated triggering while scrolling
            // continues.
            if (scrollY > oldScrollY && (scrollY - oldScrollY) > 10 && scrollFlags[0] == 0) {
                scrollFlags[0] = 1;
                //start anim
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Context.getColor needs API 23, so the card color is set only on those
                    // versions.
                    fragment.binding.cvViewPlans.setCardBackgroundColor(fragment.getActivity().getColor(R.color.course_card));
                }
                fragment.binding.tvViewPlans.setPadding(50, 20, 50, 20);
                fragment.binding.tvViewPlans.setText(fragment.getString(R.string.view_plans));
                fragment.binding.cvViewPlans.setVisibility(View.VISIBLE);
                fragment.binding.cvViewPlans.setCardElevation(0f);
                fragment.binding.cvViewPlans.setTranslationZ(1000f);
                // Starting one card height lower lets the animation below slide the card up into
                // place.
                fragment.binding.cvViewPlans.setTranslationY(fragment.binding.cvViewPlans.getHeight());
                fragment.binding.cvViewPlans.animate()
                        .translationZ(100f)
                        .translationY(0f)
                        .setDuration(300)
                        .start();

                String isOpenDarkMode = CommonUtil.Companion.getDarkModePreference(fragment.getActivity());
                // The shadow shows only when the dark-mode preference is neither "dark_mode_yes"
                // nor "dark_mode_system".
                if (!(isOpenDarkMode.equalsIgnoreCase("dark_mode_yes") || isOpenDarkMode.equalsIgnoreCase("dark_mode_system"))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fragment.binding.viewShadow.setBackground(fragment.getActivity().getDrawable(R.drawable.add_exam_shadow));
                    } else {
                        fragment.binding.viewShadow.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.getActivity(), R.drawable.add_exam_shadow));
                    }
                    fragment.binding.viewShadow.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.viewShadow.setVisibility(View.GONE);
                }
                fragment.binding.viewShadow.animate()
                        .translationZ(100f)
                        .translationY(0f)
                        .setDuration(300)
                        .start();
            } else if (scrollY < oldScrollY && (oldScrollY - scrollY) > 10 && scrollFlags[0] == 1) {
                scrollFlags[0] = 0;
                fragment.binding.cvViewPlans.animate()
                        .translationY(fragment.binding.cvViewPlans.getHeight())
                        .setDuration(400)
                        .withEndAction(() -> {
                            // Runs only after the 400 ms slide ends, and sharedCallback is skipped
                            // when it is null.
                            fragment.binding.cvViewPlans.setVisibility(View.GONE);
                            if (fragment.sharedCallback != null) {
                                fragment.sharedCallback.onDialogDismissed();
                            }
                        }).start();

                fragment.binding.viewShadow.animate()
                        .translationY(fragment.binding.cvViewPlans.getHeight())
                        .setDuration(400)
                        .withEndAction(() -> fragment.binding.viewShadow.setVisibility(View.GONE)).start();

            }
        }
    }
}
