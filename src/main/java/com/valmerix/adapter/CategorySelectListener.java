package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * A tap on a category chip of CourseCategoryAdapter: the tapped chip becomes the highlighted one
 * and the adapter's listener gets the chip's position.
 */
public final class CategorySelectListener implements View.OnClickListener {
    public final CourseCategoryAdapter adapter;
    public final CourseCategoryAdapter.CategoryViewHolder holder;
    public final int position;

    public CategorySelectListener(CourseCategoryAdapter adapter, CourseCategoryAdapter.CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, view);
        }
    }
}
