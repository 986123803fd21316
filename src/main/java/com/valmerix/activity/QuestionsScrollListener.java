package com.valmerix.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the attempted questions list: near its end, while no page is loading and the server has
 * more, the next page is requested.
 */
public final class QuestionsScrollListener extends RecyclerView.OnScrollListener {
    public final ForumActivity1 activity;

    public QuestionsScrollListener(ForumActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || activity.isLoading || !activity.hasMore) return;
        int visible = activity.layoutManager.getChildCount();
        int total = activity.layoutManager.getItemCount();
        int first = activity.layoutManager.findFirstVisibleItemPosition();
        if (visible + first >= total && first >= 0) {
            activity.isLoading = true;
            activity.pageNumber++;
            activity.loadQuestions();
        }
    }
}
