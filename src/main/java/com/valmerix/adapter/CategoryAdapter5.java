/*
 * Shows a list of course filters as selectable category labels in a RecyclerView, one text label
 * per Filterforcourse. Each bound label gets the filter's name, a click listener built from this
 * adapter and its holder, and a selected state that is true only at selectedPosition.
 * selectedPosition starts at 0, so the first label is drawn selected until outside code changes
 * the value and the labels are rebound.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseDialogClickListener;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ViewMorePlansModel;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter5 extends RecyclerView.Adapter<CategoryAdapter5.CategoryViewHolder> {
    /**
     * The list is stored as given and may be null, in which case getItemCount reports zero and no
     * bind happens.
     */
    public final List<ViewMorePlansModel.Filterforcourse> filters;
    public final ItemClickListener listener;
    /**
     * Public and not final, so code outside this class can move the selection; a new value shows
     * only on labels bound after the change.
     */
    public int selectedPosition;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryText;

        public CategoryViewHolder(View view) {
            super(view);
            categoryText = view.findViewById(R.id.tvCourseCategory);
            LinearLayout llCourseCategory = view.findViewById(R.id.llCourseCategory);
        }
    }

    public CategoryAdapter5(ArrayList<ViewMorePlansModel.Filterforcourse> arrayList, ItemClickListener listener) {
        this.filters = arrayList;
        this.selectedPosition = 0;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List<ViewMorePlansModel.Filterforcourse> list = this.filters;
        return list == null ? 0 : list.size();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        final ViewMorePlansModel.Filterforcourse filterforcourse = this.filters.get(i);

        final String name = filterforcourse.getName();
        final TextView textView = categoryViewHolder.categoryText;
        textView.setText(name);
        // Click handling is handed to CourseDialogClickListener together with this adapter and the
        // holder, so it can reach the adapter's state at tap time.
        textView.setOnClickListener(new CourseDialogClickListener(3, this, categoryViewHolder));
        // Set on every bind, true or false, because a recycled holder keeps the selected state of
        // the label it last showed.
        textView.setSelected(i == this.selectedPosition);
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Create a new view
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_course_category, recyclerView, false);
        return new CategoryViewHolder(inflate);
    }
}
