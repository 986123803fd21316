package com.valmerix.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of discussions once the list is scrolled to its last item; a page is asked
 * for once per list length, so the scroll events that follow do not ask again.
 */
public final class DiscussionScrollListener extends RecyclerView.OnScrollListener {
    public final TestDiscussionFragment fragment;
    private int requestedAtCount = -1;

    public DiscussionScrollListener(TestDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || fragment.isLoading || !fragment.hasNextPage) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.getItemCount() != requestedAtCount
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            requestedAtCount = layoutManager.getItemCount();
            fragment.pageNumber++;
            fragment.loadDiscussions(-1);
        }
    }
}
