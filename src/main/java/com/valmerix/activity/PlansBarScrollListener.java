/*
 * Scroll listener for AllDocsOfCourses that slides a View Plans card and its shadow into view on a
 * downward scroll and out of view on an upward one, and only for users who are not subscribed. The
 * one-element toolbarShown array is the shared state: 0 means hidden and 1 means shown. A
 * transition starts only from the opposite state, so repeated scroll events in one direction
 * animate once. The hide animations end by running ViewTaskRunnable and ViewRefreshRunnable.
 */
package com.valmerix.activity;

import android.os.Build;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;

public final class PlansBarScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final AllDocsOfCourses allDocsFragment;
    /**
     * An array is used so the caller that passes it in shares the same state value as this
     * listener.
     */
    public final int[] toolbarShown;

    public PlansBarScrollListener(AllDocsOfCourses fragment, int[] toolbarShownHolder) {
        this.allDocsFragment = fragment;
        this.toolbarShown = toolbarShownHolder;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Subscribed users get no card changes at all, neither showing nor hiding.
        if (allDocsFragment.isSubscribed()) {
            return;
        }
        // The movement must exceed 10 px in one event. For example, scrolling from 200 to 215
        // shows the card, while 200 to 208 does nothing.
        if (scrollY > oldScrollY && (scrollY - oldScrollY > 10) && toolbarShown[0] == 0) {
            toolbarShown[0] = 1;
            // The card colour is set only on API 23 and up, where Context.getColor exists.
            if (Build.VERSION.SDK_INT >= 23) {
                allDocsFragment.binding.plansCard.setCardBackgroundColor(allDocsFragment.getActivity().getColor(R.color.course_card));
            }
            allDocsFragment.binding.plansButton.setPadding(50, 20, 50, 20);
            allDocsFragment.binding.plansButton.setText(allDocsFragment.getString(R.string.view_plans));
            allDocsFragment.binding.plansCard.setVisibility(View.VISIBLE);
            allDocsFragment.binding.plansCard.setCardElevation(0f);
            allDocsFragment.binding.plansCard.setTranslationZ(1000f);
            // The card starts one card height below its resting place and animates to translationY
            // 0 over 300 ms, which makes it slide up.
            allDocsFragment.binding.plansCard.setTranslationY(allDocsFragment.binding.plansCard.getHeight());
            allDocsFragment.binding.plansCard.animate()
                    .translationZ(100f).translationY(0)
                    .setDuration(300)
                    .start();
            String darkTheme = CommonUtil.Companion.getDarkModeSetting(allDocsFragment.getActivity());
            // With the dark or system dark-mode setting the shadow is hidden; any other setting
            // shows the add_exam_shadow drawable.
            if (darkTheme.equalsIgnoreCase("dark_mode_yes") || darkTheme.equalsIgnoreCase("dark_mode_system")) {
                allDocsFragment.binding.shadowView.setVisibility(View.GONE);
            } else {
                // Both branches load the same drawable; ContextCompat is used on versions below
                // API 24.
                if (Build.VERSION.SDK_INT >= 24) {
                    allDocsFragment.binding.shadowView.setBackground(allDocsFragment.getActivity().getDrawable(R.drawable.add_exam_shadow));
                } else {
                    allDocsFragment.binding.shadowView.setBackground(androidx.core.content.ContextCompat.getDrawable(allDocsFragment.getActivity(), R.drawable.add_exam_shadow));
                }
                allDocsFragment.binding.shadowView.setVisibility(View.VISIBLE);
            }
            allDocsFragment.binding.shadowView
                    .animate()
                    .translationZ(100f)
                    .translationY(0)
                    .setDuration(300)
                    .start();
        } else if (scrollY < oldScrollY && (oldScrollY - scrollY > 10) && toolbarShown[0] == 1) {
            // Hiding needs an upward move of more than 10 px while the card is shown, for example
            // from 215 to 200. The state is set to 0 before the 400 ms slide-down starts.
            toolbarShown[0] = 0;
            allDocsFragment.binding.plansCard
                    .animate()
                    .translationY(allDocsFragment.binding.plansCard.getHeight())
                    .setDuration(400)
                    .withEndAction(new ViewTaskRunnable(this, 0))
                    .start();
            // The shadow moves by the card's height rather than its own, so both views end at the
            // same offset.
            allDocsFragment.binding.shadowView
                    .animate()
                    .translationY(allDocsFragment.binding.plansCard.getHeight())
                    .setDuration(400)
                    .withEndAction(new ViewRefreshRunnable(this, 0))
                    .start();
        }
    }
}
