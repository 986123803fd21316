/*
 * Reveals more items of the solutions list on TestResultSolutionsFragment as the user reaches its
 * bottom. The list positions are written into the fragment's fields while scrolling, then read
 * when scrolling stops.
 */
package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener
{
    public final TestResultSolutionsFragment pagingHost;

    public LoadMoreScrollListener(TestResultSolutionsFragment fragment) {
        this.pagingHost = fragment;
    }

    // Tracks the list positions while scrolling down
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2)
    {
        // Only downward scrolls (positive dy) refresh the counters; upward scrolls leave them as
        // they were.
        if(i2 > 0)
        {
            TestResultSolutionsFragment solutionsFragment = pagingHost;
            solutionsFragment.firstVisibleItem = solutionsFragment.layoutManager.getChildCount();
            solutionsFragment.totalItemCount = solutionsFragment.layoutManager.getItemCount();
            solutionsFragment.visibleItemCount = solutionsFragment.layoutManager.findFirstVisibleItemPosition();
        }
    }

    // Shows three more items once the list has come to rest at its bottom
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i)
    {
        // Acts only when the list cannot scroll further down and the state is idle (0).
        if(!recyclerView.canScrollVertically(1) && i == 0)
        {
            TestResultSolutionsFragment solutionsFragment = this.pagingHost;
            // For example, 5 children plus first position 10 gives 15, which meets a total of 15.
            if(solutionsFragment.firstVisibleItem + solutionsFragment.visibleItemCount >= solutionsFragment.totalItemCount)
            {
                // Stops once every filtered solution is already shown.
                if(solutionsFragment.totalItemCount == solutionsFragment.filteredSolutions.size())
                    return;
                solutionsFragment.collapsedItemCount += 3;
                int i2 = solutionsFragment.filteredSolutions.size();
                int chunk = solutionsFragment.collapsedItemCount;
                // Capped at the list size, so with 9 solutions a count raised from 7 to 10 sets a
                // limit of 9.
                if(chunk > i2) {
                    solutionsFragment.expandedAdapter.visibleLimit = i2;
                } else {
                    solutionsFragment.expandedAdapter.visibleLimit = chunk;
                }
                solutionsFragment.expandedAdapter.notifyDataSetChanged();
            }
        }
    }
}
