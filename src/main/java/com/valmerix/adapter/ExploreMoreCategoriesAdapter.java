/*
 * Shows the categories list in a RecyclerView in one of two forms chosen by showAll: the full
 * grid, or a strip with one extra row past the last category that holds a synthetic All category.
 * Every row, real or synthetic, reports taps with its current adapter position, the category's id
 * and name, and an empty hierarchy. The listener can therefore tell the All row apart by ALL_ID.
 * Nothing here calls a notify method, so whoever changes showAll or selectedPosition must refresh
 * the list.
 */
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
 * The explore screen's "more categories" list. In the grid (showAll) every category is shown;
 * once one is picked the list becomes a strip that ends with an "All" entry whose id is "-1",
 * which takes the screen back to the grid.
 */
public final class ExploreMoreCategoriesAdapter extends RecyclerView.Adapter<ExploreMoreCategoriesAdapter.CategoryViewHolder> {
    public static final String ALL_ID = "-1";

    public final ArrayList<Category> categories;
    public final CategorySelectListener listener;
    public final RecyclerView.LayoutManager layoutManager;
    public final Context context;
    /**
     * true: grid without the All row. false: strip with the All row and with the selected row
     * highlighted.
     */
    public boolean showAll = true;
    /**
     * Index of the highlighted category in strip mode; -1 matches no row, so nothing is
     * highlighted.
     */
    public int selectedPosition = -1;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
        }
    }

    public ExploreMoreCategoriesAdapter(ArrayList<Category> categories, CategorySelectListener listener, RecyclerView.LayoutManager layoutManager, Context context) {
        this.categories = categories;
        this.listener = listener;
        this.layoutManager = layoutManager;
        this.context = context;
    }

    private boolean hasAllEntry() {
        // The All row is added only when there is at least one real category, so an empty strip
        // stays empty.
        return !showAll && categories != null && !categories.isEmpty();
    }

    @Override
    public int getItemCount() {
        int count = categories == null ? 0 : categories.size();
        // For 5 categories in strip mode the count is 6, and position 5 is the All row.
        return hasAllEntry() ? count + 1 : count;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final Category category;
        // Positions past the real list can only be the All row, which is built again on each bind
        // with null for its other fields.
        if (position >= categories.size()) {
            category = new Category(context.getString(R.string.category_all), ALL_ID, null, null);
        } else {
            category = categories.get(position);
        }
        CategoryRows.bindImageRow(holder.itemView, category, !showAll && position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so moves since
            // binding are reflected. A row being removed reports NO_POSITION and the tap is
            // ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION || listener == null) return;
            listener.onCategorySelected(CategoryRows.idOf(category), at, CategoryRows.nameOf(category), "");
        });
    }
}
