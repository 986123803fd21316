package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.CategorySelectListener;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryItem;

import java.util.ArrayList;

/**
 * The explore screen's sub-category chips under the chosen main category; the chip at
 * selectedPosition is drawn selected and a tap reports the sub-category.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ChipViewHolder> {
    public final ArrayList<Category> categories;
    public final Context context;
    public final CategorySelectListener listener;
    public int selectedPosition = -1;

    public static final class ChipViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ChipViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCourseCategory);
        }
    }

    public CategoryAdapter(ArrayList<Category> categories, Context context, CategorySelectListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    /** Clears the selection and redraws the whole list (after the list was replaced). */
    public void refreshList() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_course_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(CategoryRows.nameOf(category));
        holder.name.setSelected(position == selectedPosition);
        holder.name.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION || at >= categories.size()) return;
            selectedPosition = at;
            notifyDataSetChanged();
            if (rowClick != null) {
                rowClick.invoke(v, at);
            }
            if (listener != null) {
                Category picked = categories.get(at);
                listener.onCategorySelected(CategoryRows.idOf(picked), at, CategoryRows.nameOf(picked), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = categories == null ? 0 : categories.size();
        return data >= 0 ? Math.min(size, data) : size;
    }

    // The profile screen's list of the categories a user prepares for.

    /** The screen the list is shown on, e.g. "OTHER_PROFILE". */
    public String from;
    /** How many rows are shown (the profile's show more/less toggle); -1 shows them all. */
    private int data = -1;
    /** Told of a tapped row: its view and position. */
    private kotlin.jvm.functions.Function2<View, Integer, kotlin.Unit> rowClick;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items,
                           kotlin.jvm.functions.Function2<View, Integer, kotlin.Unit> onRowClick) {
        this(new ArrayList<>(), context, null);
        if (items != null) {
            for (CategoryItem item : items) {
                categories.add(new Category(item.getName(), item.getCatId(), item.icon, ""));
            }
        }
        rowClick = onRowClick;
    }

    public int getData() {
        return data;
    }

    public void setData(int shown) {
        data = shown;
        notifyDataSetChanged();
    }
}
