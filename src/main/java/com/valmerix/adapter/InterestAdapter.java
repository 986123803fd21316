/*
 * Shows the user's categories of interest as selectable labels in a RecyclerView. Before display,
 * seven long engineering branch names are replaced by short forms and any other name is shown as
 * given. Each label's click goes to a listener built from this adapter and its holder, and the
 * label at selectedPosition, given by the caller, is drawn selected.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseActionClickListener;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseDictionary;

import java.util.ArrayList;

public final class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.InterestViewHolder> {
    public final ItemClickListener listener;
    /**
     * Stored as given and may be null; getItemCount then reports zero.
     */
    public final ArrayList<CourseDictionary.UserCategoriesOfInterest> items;
    /**
     * Starts at the constructor's value; public and mutable so outside code can move the
     * selection, shown on the next rebind.
     */
    public int selectedPosition;

    public final class InterestViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryText;

        public InterestViewHolder(View view) {
            super(view);
            categoryText = view.findViewById(R.id.tvCourseCategory);
            LinearLayout llCourseCategory = view.findViewById(R.id.llCourseCategory);
        }
    }

    public InterestAdapter(ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList, int i, ItemClickListener listener) {
        this.items = arrayList;
        this.selectedPosition = i;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onBindViewHolder(InterestViewHolder interestViewHolder, final int i) {
        ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList = this.items;

        String name = arrayList.get(i).getName();
        // Names must match whole, case ignored, so "civil engineering (ce)" becomes "Civil" while
        // "Civil Engineering" without the suffix is shown unchanged.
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

        final TextView textView = interestViewHolder.categoryText;
        textView.setText(name);
        // The listener gets this adapter and the holder, so it can read the holder's position and
        // the adapter's selection when tapped.
        textView.setOnClickListener(new CourseActionClickListener(2, this, interestViewHolder));

        // When selectedPosition is at or past the list size, e.g. 5 with 3 items, no label's
        // selected state is touched on bind.
        if (this.selectedPosition < arrayList.size()) {
            textView.setSelected(i == this.selectedPosition);
        }
    }

    @Override
    public final InterestViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Create a new view
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_course_category, recyclerView, false);
        return new InterestViewHolder(inflate);
    }
}
