/*
 * Shows a list of UserCategoriesOfInterest as selectable category labels in a RecyclerView. Each
 * bound row gets a display name, with known long names shortened, and a CategorySelectListener
 * built from this adapter, the holder and the position. Its selected state comes from
 * selectedPosition. selectedPosition starts at -1, so no row is selected until it changes.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseDictionary.UserCategoriesOfInterest;

import java.util.ArrayList;

public final class CourseCategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<UserCategoriesOfInterest> categories;
    public final ItemClickListener clickListener;
    /**
     * Index of the selected row, or -1 for none. onBindViewHolder compares each row's position
     * against it.
     */
    public int selectedPosition;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryText;

        public CategoryViewHolder(View view) {
            super(view);
            this.categoryText = (TextView) view.findViewById(R.id.tvCourseCategory);
            LinearLayout categoryLayout = (LinearLayout) view.findViewById(R.id.llCourseCategory);
        }
    }

    public CourseCategoryAdapter(ArrayList arrayList, ItemClickListener itemClickListener) {
        this.categories = arrayList;
        this.selectedPosition = -1;
        this.clickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<UserCategoriesOfInterest> arrayList = this.categories;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) b;
        ArrayList<UserCategoriesOfInterest> arrayList = this.categories;
        TextView textView = categoryViewHolder.categoryText;
        // getName must not return null, because equalsIgnoreCase is called on the result. Matching
        // ignores case, so "civil engineering (ce)" also becomes "Civil". Names not listed here
        // are shown unchanged.
        String name = arrayList.get(i).getName();
        // Long category names are shortened for the chip
        if (name.equalsIgnoreCase("Computer science engineering (CSE)")) {
            name = "CSE";
        } else if (name.equalsIgnoreCase("Biotechnology Engineering (BT)")) {
            name = "Biotech";
        } else if (name.equalsIgnoreCase("Electrical Engineering (EE)")) {
            name = "EE";
        } else if (name.equalsIgnoreCase("Civil Engineering (CE)")) {
            name = "Civil";
        } else if (name.equalsIgnoreCase("Mechanical Engineering")) {
            name = "Mechanical";
        } else if (name.equalsIgnoreCase("Chemical Engineering")) {
            name = "Chemical";
        } else if (name.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) {
            name = "ECE ";
        }
        textView.setText(name);
        categoryViewHolder.categoryText.setOnClickListener(new CategorySelectListener(this, categoryViewHolder, i));
        // The selected state is updated only while selectedPosition is below the list size. An
        // out-of-range value leaves each recycled view's selected state as it was. With -1, every
        // row is cleared.
        if (this.selectedPosition < arrayList.size()) {
            if (i == this.selectedPosition) {
                categoryViewHolder.categoryText.setSelected(true);
            } else {
                categoryViewHolder.categoryText.setSelected(false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_segregated_view, recyclerView, false);
        return new CategoryViewHolder(inflate);
    }
}
