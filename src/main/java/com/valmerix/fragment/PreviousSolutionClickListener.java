/*
 * Handler for the previous-solution button: logs an analytics event, steps the owning
 * TestResultSolutionsFragment's clickedPosition back by one and rebinds the given solution item
 * view to that position.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.ItemViewSolutionChildBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PreviousSolutionClickListener implements View.OnClickListener {
    public final TestResultSolutionsFragment owner;
    public final ItemViewSolutionChildBinding binding;

    public PreviousSolutionClickListener(TestResultSolutionsFragment fragment, ItemViewSolutionChildBinding itemViewSolutionChildBinding) {
        owner = fragment;
        binding = itemViewSolutionChildBinding;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics.getInstance(owner.appContext).logEvent("TestResultScr_soln_T_prev_click", null);
        // Position 0 is not decremented, so pressing at the first item rebinds item 0, and a
        // negative position binds nothing. From 3 the position moves to 2 and item 2 is bound.
        if (owner.clickedPosition > 0) {
            owner.clickedPosition -= 1;
            owner.clickedPosition = Math.round(owner.clickedPosition);
        }
        if (owner.clickedPosition >= 0) {
            owner.bindSolutionItem(owner.clickedPosition, binding);
        }
    }
}
