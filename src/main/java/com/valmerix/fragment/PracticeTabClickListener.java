/*
 * Switches the practice/test toggle to practice. The practice tab gets the selected state, a
 * white_only tint and black text, and the test tab loses its tint and turns grey. The practice
 * title and list are shown, and the start button reads start_practice.
 */
package com.valmerix.fragment;

import android.view.View;

public final class PracticeTabClickListener implements View.OnClickListener {
    public PracticeTabClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    public final PracticeTestFragment fragment;

    @Override
    public final void onClick(View v) {
        final PracticeTestFragment fragment = this.fragment;
        fragment.binding.tvPractice.setSelected(true);
        fragment.binding.tvTest.setSelected(false);
        // The tint is resolved through the activity, so requireActivity() throws if the fragment
        // is detached.
        androidx.core.view.ViewCompat.setBackgroundTintList( fragment.binding.tvPractice, androidx.core.content.ContextCompat.getColorStateList( fragment.requireActivity(), com.valmerix.R.color.white_only));
        // A null tint list removes any tint from the test tab, leaving its plain background.
        androidx.core.view.ViewCompat.setBackgroundTintList( fragment.binding.tvTest, null);
        fragment.binding.tvTest.setTextColor( fragment.getResources().getColor( com.valmerix.R.color.grey_new666));
        fragment.binding.tvPractice.setTextColor( fragment.getResources().getColor( com.valmerix.R.color.pure_black_only));
        // TestTabClickListener hides these views, so each tab must restore them to keep the toggle
        // consistent.
        fragment.binding.tvPracticeTitle.setVisibility(android.view.View.VISIBLE);
        fragment.binding.rvPracticeList.setVisibility(android.view.View.VISIBLE);
        fragment.binding.tvStart.setText( fragment.getString( com.valmerix.R.string.start_practice));
    }
}
