/*
 * When Next is tapped, moves the solutions screen to the next entry of the fragment's filtered
 * list and binds it into the same item binding.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.ItemViewSolutionChildBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Moves the solution view to the next solution, if there is one. */
public final class TestSolutionNextListener implements View.OnClickListener {
    public final TestResultSolutionsFragment fragment;
    public final ItemViewSolutionChildBinding binding;

    public TestSolutionNextListener(TestResultSolutionsFragment fragment, ItemViewSolutionChildBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        TestResultSolutionsFragment f = this.fragment;
        // The click is logged even when there is no next solution.
        FirebaseAnalytics.getInstance(f.appContext).logEvent("TestResultScr_soln_T_next_click", null);
        // Only advances from a valid index below the last one. With 5 solutions, index 3 moves to
        // 4 and is bound, while index 4 does nothing. An empty list gives a bound of -1, so
        // nothing moves.
        if (f.clickedPosition >= 0 && f.clickedPosition < f.filteredSolutions.size() - 1) {
            f.clickedPosition++;
            if (f.clickedPosition < f.filteredSolutions.size()) {
                f.bindSolutionItem(f.clickedPosition, this.binding);
            }
        }
    }
}
