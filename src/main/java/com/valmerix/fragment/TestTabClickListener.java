/*
 * Mirror image of the practice tab handler. It selects and tints the test tab, greys the practice
 * tab, hides the practice title and list, and sets the start button to start_test.
 */
package com.valmerix.fragment;

import android.view.View;

public final class TestTabClickListener implements View.OnClickListener {
    public TestTabClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    public final PracticeTestFragment fragment;

    @Override
    public final void onClick(View v) {
        final PracticeTestFragment fragment = this.fragment;
        fragment.binding.tvPractice.setSelected(false);
        fragment.binding.tvTest.setSelected(true);
        androidx.core.view.ViewCompat.setBackgroundTintList( fragment.binding.tvTest, androidx.core.content.ContextCompat.getColorStateList( fragment.requireActivity(), com.valmerix.R.color.white_only));
        androidx.core.view.ViewCompat.setBackgroundTintList( fragment.binding.tvPractice, null);
        fragment.binding.tvTest.setTextColor( fragment.getResources().getColor( com.valmerix.R.color.pure_black_only));
        fragment.binding.tvPractice.setTextColor( fragment.getResources().getColor( com.valmerix.R.color.grey_new666));
        // GONE rather than INVISIBLE, so the hidden practice views take no layout space.
        fragment.binding.tvPracticeTitle.setVisibility(android.view.View.GONE);
        fragment.binding.rvPracticeList.setVisibility(android.view.View.GONE);
        fragment.binding.tvStart.setText( fragment.getString( com.valmerix.R.string.start_test));
    }
}
