/*
 * Watches a nested scroll view on the course explore screen for two things. Reaching the bottom
 * while scrolling down loads the next page, but only when no load is pending, a first load has
 * happened and the fragment has items. Separately, once data is loaded and no refresh is running,
 * a downward step of more than 10 pixels slides a plans card and its shadow into view. An upward
 * step of the same size slides them out again. A shared one-element array records whether the card
 * is shown.
 */
package com.valmerix.fragment;

import com.valmerix.activity.HideViewRunnable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;

public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ExploreCourseFragment fragment;
    /**
     * Index 0 is 0 while the card is hidden and 1 while it is shown. This stops the animation from
     * repeating on every scroll event.
     */
    public final int[] scrollFlag;

    public ScrollListener(ExploreCourseFragment exploreCourseFragment, int[] scrollFlag) {
        this.fragment = exploreCourseFragment;
        this.scrollFlag = scrollFlag;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child holds the content, and its measured height minus the viewport's height is
        // the furthest scroll. With 3000 px of content and a 1200 px viewport, the next page loads
        // once scrollY reaches 1800.
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        ExploreCourseFragment exploreCourseFragment = this.fragment;
        // Load the next page once the bottom has been reached
        if (childAt != null && scrollY > oldScrollY && scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && !exploreCourseFragment.exploreApiPending && exploreCourseFragment.isFirstLoad && exploreCourseFragment.subCategoryItems.size() > 0) {
            // The flag is set before the request, so further scroll events at the bottom do not
            // start a second load.
            exploreCourseFragment.exploreApiPending = true;
            ((ProgressBar) exploreCourseFragment.binding.progressBar).setVisibility(0);
            // The page number goes up before the load that uses it.
            exploreCourseFragment.pageNumber++;
            ExploreCourseFragment.loadCoursesPage(exploreCourseFragment);
        }
        if (exploreCourseFragment.isRefreshing || !exploreCourseFragment.isDataLoaded) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        int[] flag = this.scrollFlag;
        // Slide the plans card in when scrolling down and out when scrolling up
        if (scrollY > oldScrollY && scrollY - oldScrollY > 10 && flag[0] == 0) {
            flag[0] = 1;
            if (sdkInt >= 23) {
                CardView card = exploreCourseFragment.binding.viewPlansCard;
                ExploreCourseFragment exploreCourseFragment2 = this.fragment;
                card.setCardBackgroundColor(ContextCompat.getColor(exploreCourseFragment2.requireActivity(), R.color.course_card));
            }
            exploreCourseFragment.binding.viewPlansText.setPadding(50, 20, 50, 20);
            exploreCourseFragment.binding.viewPlansText.setText(exploreCourseFragment.getString(R.string.view_plans));
            exploreCourseFragment.binding.viewPlansCard.setVisibility(0);
            exploreCourseFragment.binding.viewPlansCard.setCardElevation(0.0f);
            exploreCourseFragment.binding.viewPlansCard.setTranslationZ(1000.0f);
            View cardView = exploreCourseFragment.binding.viewPlansCard;
            // The card starts one card height below its place and slides up to 0 over 300 ms.
            cardView.setTranslationY(cardView.getHeight());
            exploreCourseFragment.binding.viewPlansCard.animate().translationZ(100.0f).translationY(0.0f).setDuration(300L).start();
            FragmentActivity activity = exploreCourseFragment.requireActivity();
            String themeMode = CommonUtil.Companion.getDarkModeSetting(activity);
            // In dark mode, or when the app follows the system setting, the shadow is hidden
            // instead of drawn.
            if (themeMode.equalsIgnoreCase("dark_mode_yes") || themeMode.equalsIgnoreCase("dark_mode_system")) {
                exploreCourseFragment.binding.shadowView.setVisibility(8);
            } else {
                if (sdkInt >= 24) {
                    exploreCourseFragment.binding.shadowView.setBackground(ContextCompat.getDrawable(exploreCourseFragment.requireActivity(), R.drawable.add_exam_shadow));
                } else {
                    exploreCourseFragment.binding.shadowView.setBackground(androidx.core.content.ContextCompat.getDrawable(exploreCourseFragment.requireActivity(), R.drawable.add_exam_shadow));
                }
                exploreCourseFragment.binding.shadowView.setVisibility(0);
            }
            exploreCourseFragment.binding.shadowView.animate().translationZ(100.0f).translationY(0.0f).setDuration(300L).start();
        } else if (scrollY < oldScrollY && oldScrollY - scrollY > 10 && flag[0] == 1) {
            flag[0] = 0;
            // The slide-out takes 400 ms, and ClickRunnable kind 0 then hides the card and shadow.
            // They stay visible for the whole slide.
            exploreCourseFragment.binding.viewPlansCard.animate().translationY(exploreCourseFragment.binding.viewPlansCard.getHeight()).setDuration(400L).withEndAction(new ClickRunnable(this, 0)).start();
            exploreCourseFragment.binding.shadowView.animate().translationY(exploreCourseFragment.binding.viewPlansCard.getHeight()).setDuration(400L).withEndAction(new HideViewRunnable(exploreCourseFragment.binding.shadowView)).start();
        }
    }
}
