package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A package card's buy-now button: the screen's item listener gets the card's position. */
final class BuyNowClickListener implements View.OnClickListener {
    private final PackageAdapter2 adapter;
    private final PackageAdapter2.ItemViewHolder holder;

    BuyNowClickListener(PackageAdapter2 adapter, PackageAdapter2.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.listener != null) {
            adapter.listener.onItemClick(position, v);
        }
    }
}

/** In compact mode the whole package card acts as its buy-now button. */
final class CompactItemClickListener implements View.OnClickListener {
    private final PackageAdapter2.ItemViewHolder holder;

    CompactItemClickListener(PackageAdapter2.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((View) holder.binding.reportText).performClick();
    }
}
