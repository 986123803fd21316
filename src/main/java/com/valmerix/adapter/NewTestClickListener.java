package com.valmerix.adapter;

import android.view.View;

/**
 * Tap on a test row of NewTestAdapter: hands the holder's current position to the screen's
 * ItemClickListener.
 */
public final class NewTestClickListener implements View.OnClickListener {
    public final NewTestAdapter adapter;
    public final NewTestAdapter.NewTestViewHolder holder;

    public NewTestClickListener(NewTestAdapter adapter, NewTestAdapter.NewTestViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onItemClick(holder.getBindingAdapterPosition(), view);
    }
}
