package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.CategorySelectListener;
import com.valmerix.datamodels.Category;

import java.util.ArrayList;

/**
 * The explore screen's main categories (a two-column grid or a strip). Tapping one marks it
 * selected and asks the screen to explore all of its courses.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
    public final ArrayList<Category> categories;
    public final Context context;
    public final CategorySelectListener listener;
    /** The highlighted category; -1 is none. */
    public int selectedPosition = -1;
    /** Set when the list is replaced, so the next tap counts as a new selection. */
    public boolean resetSelection;
    public boolean showAll = true;
    public boolean isExpanded;

    public static final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public SubCategoryViewHolder(View view) {
            super(view);
        }
    }

    public SubCategoryAdapter(ArrayList<Category> categories, Context context, CategorySelectListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        CategoryRows.bindImageRow(holder.itemView, category, position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION || at >= categories.size()) return;
            Category picked = categories.get(at);
            // The screen compares the tapped position with selectedPosition, so it is told first.
            if (listener != null) {
                listener.onExploreAllClicked(CategoryRows.idOf(picked), at, CategoryRows.nameOf(picked), "explore");
            }
            selectedPosition = at;
            resetSelection = false;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }
}
