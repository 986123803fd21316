/*
 * Binds a list of categories of interest into rows of short text labels and marks one row as
 * selected. onCreateViewHolder inflates the category row, and the holder keeps its label.
 * onBindViewHolder shortens some long category names, sets the text, attaches a ClickDispatcher
 * built from the adapter and holder, and sets the selected state from selectedIndex. The
 * dispatcher reads the list through getCategories, and selectedIndex starts at 0, so the first row
 * shows as selected until the field is changed.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseDictionary;

import java.util.ArrayList;

public final class CategoryAdapter4 extends RecyclerView.Adapter {

    public final ItemClickListener listener;
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> courses;
    /**
     * Position of the highlighted row, compared with each bound position in onBindViewHolder.
     */
    public int selectedIndex;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public CategoryViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.tvCourseCategory);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llCourseCategory);
        }
    }


    public CategoryAdapter4(ArrayList<CourseDictionary.UserCategoriesOfInterest> list, ItemClickListener itemClickListener) {
        this.courses = list;
        this.selectedIndex = 0;
        this.listener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList = this.courses;
        // A null list counts as zero rows, so onBindViewHolder, which indexes courses without a
        // null check, is never reached.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder myViewHolder = (CategoryViewHolder) holder;
        // Names are matched ignoring case, so "civil engineering (ce)" becomes "Civil" just like
        // "Civil Engineering (CE)". A name not in this chain is shown unchanged.
        String s = this.courses.get(i).getName();
        if (s.equalsIgnoreCase("Computer science engineering (CSE)")) {
            s = "CSE";
        } else if (s.equalsIgnoreCase("Biotechnology Engineering (BT)")) {
            s = "Biotech";
        } else if (s.equalsIgnoreCase("Electrical Engineering (EE)")) {
            s = "EE";
        } else if (s.equalsIgnoreCase("Civil Engineering (CE)")) {
            s = "Civil";
        } else if (s.equalsIgnoreCase("Mechanical Engineering")) {
            s = "Mechanical";
        } else if (s.equalsIgnoreCase("Chemical Engineering")) {
            s = "Chemical";
        } else if (s.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) {
            s = "ECE ";
        }
        TextView textView = myViewHolder.label;
        textView.setText(s);
        // A new dispatcher is attached on every bind, replacing the one the recycled row held for
        // its earlier item.
        textView.setOnClickListener(new ClickDispatcher(8, this, myViewHolder));

        // If selectedIndex is past the end of the list, no label is shown as selected.
        if (this.selectedIndex < this.courses.size()) {
            // Both branches set the state explicitly, so a recycled row never keeps an old
            // highlight. With selectedIndex 2 and five items, only row 2 is selected.
            textView.setSelected(i == this.selectedIndex);
        } else {
            textView.setSelected(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_course_category, viewGroup, false));
    }

    /** The category list under the name the click dispatcher reads it by. */
    public final ArrayList<CourseDictionary.UserCategoriesOfInterest> getCategories() {
        return courses;
    }
}
