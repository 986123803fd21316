package com.valmerix.activity;

import androidx.viewpager.widget.ViewPager;
import com.valmerix.R;

/**
 * Question pager listener of TestRevisionActivity: each newly shown question starts with its
 * solution hidden, so the button goes back to "View Solution".
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final TestRevisionActivity activity;

    public PageChangeListener(TestRevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.isLoading = false;
        activity.binding.nextButton.setText("View Solution");
        activity.binding.nextButton.setSelected(false);
        activity.binding.nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        activity.binding.nextButton.setTextColor(activity.getResources().getColor(R.color.grey_white));
    }
}
