/*
 * Draws a row of indicator dots, count of them, where the dot at selectedPosition is larger and
 * tinted dotsBlus and every other dot is smaller and tinted dots_grey. There is no constructor, so
 * the caller assigns the public fields. context must be set before the RecyclerView creates or
 * binds any row, because both steps read it. A change to count or selectedPosition shows only
 * after the adapter is notified.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.FailureBinding;

public final class DotsAdapter extends RecyclerView.Adapter {
    public Context context;
    public int count;
    /**
     * Index of the larger, colored dot; a value outside 0 to count-1 leaves every dot grey.
     */
    public int selectedPosition;

    public final class DotViewHolder extends RecyclerView.ViewHolder {
        public FailureBinding binding;

        public DotViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        DotViewHolder dotViewHolder = (DotViewHolder) b;
        ColorStateList selectedColor = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.dotsBlus));
        ColorStateList defaultColor = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.dots_grey));
        // Sizes are raw pixels, not dp: 23 by 23 for a plain dot and 26 by 26 for the selected
        // one, each with an 18 px left margin only.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(23, 23);
        layoutParams.setMargins(18, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(26, 26);
        layoutParams2.setMargins(18, 0, 0, 0);
        // Both branches set size and tint, so a recycled holder never keeps the look of the dot it
        // showed before.
        if (i == this.selectedPosition) {
            dotViewHolder.binding.dotView.setLayoutParams(layoutParams2);
            dotViewHolder.binding.dotView.setBackgroundTintList(selectedColor);
            return;
        }
        dotViewHolder.binding.dotView.setLayoutParams(layoutParams);
        dotViewHolder.binding.dotView.setBackgroundTintList(defaultColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_dots, null, false);
        int id = R.id.vDot;
        View dotView = ViewBindings.findChildViewById(inflate, id);
        if (dotView != null) {
            FailureBinding binding = new FailureBinding(1, dotView, (LinearLayout) inflate);
            DotViewHolder dotViewHolder = new DotViewHolder(inflate);
            // The binding is attached here, before the holder is returned, and onBindViewHolder
            // relies on it being set.
            dotViewHolder.binding = binding;
            return dotViewHolder;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
