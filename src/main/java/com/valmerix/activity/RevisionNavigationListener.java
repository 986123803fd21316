package com.valmerix.activity;

import android.content.res.ColorStateList;
import android.os.Build;

import com.valmerix.R;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;

/**
 * Question action listener for TestRevisionActivity: enables the Next button
 * and updates its label/icon depending on whether the current question is the
 * last one (showing "End Revision"), then refreshes the button's text color,
 * icon and tint.
 */
public final class RevisionNavigationListener implements QuestionPagerAdapter.QuestionActionListener {

    public final TestRevisionActivity activity;

    /**
     * @param activity the activity that handles the question's navigation
     */
    public RevisionNavigationListener(TestRevisionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onPageChanged(int i) {
    }

    @Override
    public final void onTimerToggled(boolean z) {
        this.activity.binding.nextButton.setSelected(true);
        this.activity.isLoading=true;

        int color = this.activity.getResources().getColor(R.color.screen_bg_white);
        ColorStateList valueOf = ColorStateList.valueOf(color);
        // The last page is the adapter count minus 1; a question on that page makes the button say
        // "End Revision" with no icon.
        if (((NonSwipeableViewPager) this.activity.binding.viewPager).getCurrentItem() == this.activity.adapter.getCount() - 1) {
            this.activity.binding.nextButton.setText("End Revision");
            this.activity.binding.nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            this.activity.binding.nextButton.setText("Next");
            this.activity.binding.nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, this.activity.getResources().getDrawable(R.drawable.ic_next_test), null);
        }
        this.activity.binding.nextButton.setSelected(true);
        this.activity.binding.nextButton.setTextColor(this.activity.getResources().getColor(R.color.white_black));
        // setCompoundDrawableTintList needs API 23, so older devices keep the icon's own colour.
        if (Build.VERSION.SDK_INT >= 23) {
            this.activity.binding.nextButton.setCompoundDrawableTintList(valueOf);
        }
        this.activity.binding.nextButton.setTextColor(this.activity.getResources().getColor(R.color.white_black));
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onPreviousClicked() {
    }
}
