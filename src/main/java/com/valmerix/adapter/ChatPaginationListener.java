/*
 * Asks the chat adapter's listener for another page once the last visible row comes within one
 * page size of the end. It then sets the adapter's loading flag so that later scrolls do not
 * repeat the request.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatPaginationListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ClassChatAdapter adapter;

    public ChatPaginationListener(ClassChatAdapter adapter2, LinearLayoutManager layoutManager2) {
        super();
        adapter = adapter2;
        layoutManager = layoutManager2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i1) {
        int totalItemCount = layoutManager.getItemCount();
        adapter.lastPosition = totalItemCount;
        int firstVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Example: with 50 items and a page size of 10, a last visible position of 40 gives 50 <=
        // 50, so the request fires.
        if (!adapter.loading && adapter.lastPosition <= firstVisibleItem + adapter.pageSize) {
            if (adapter.listener != null) {
                adapter.listener.onRefresh();
            }
            adapter.loading = true;
        }
    }

}
