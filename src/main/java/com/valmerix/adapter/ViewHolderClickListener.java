package com.valmerix.adapter;

import android.view.View;

/** A tap on a weak-topic row's card runs the row's practice action. */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final WeakTopicAdapter.WeakTopicViewHolder holder;

    public ViewHolderClickListener(WeakTopicAdapter.WeakTopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.binding.expiresText.performClick();
    }
}
