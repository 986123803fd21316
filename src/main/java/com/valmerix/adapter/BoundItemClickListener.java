package com.valmerix.adapter;

import android.view.View;

/**
 * Passes the holder's current position (getBindingAdapterPosition()) to the adapter's item callback at click time, not a
 * value captured at bind time.
 */
public final class BoundItemClickListener implements View.OnClickListener {
    public final AttemptedTestsAdapter adapter;
    public final AttemptedTestsAdapter.AttemptedTestViewHolder holder;

    public BoundItemClickListener(AttemptedTestsAdapter adapter, AttemptedTestsAdapter.AttemptedTestViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        adapter.getMListener().onItemClick(holder.getBindingAdapterPosition());
    }
}
