package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * The enrolled courses of the explore screen (ExploreCourseFragment): title and picture; a tap
 * hands the position and row to the screen's listener.
 */
public final class EnrolledCourseAdapter2 extends RecyclerView.Adapter<EnrolledCourseAdapter2.EnrolledViewHolder> {
    public final ArrayList<Course> courses;
    public final ItemClickListener listener;

    public EnrolledCourseAdapter2(ArrayList<Course> courses, ItemClickListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int size = courses == null ? 0 : courses.size();
        return visibleCount >= 0 ? Math.min(size, visibleCount) : size;
    }

    @Override
    public EnrolledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnrolledViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course, parent, false));
    }

    @Override
    public void onBindViewHolder(EnrolledViewHolder holder, int position) {
        Course course = courses.get(position);
        holder.title.setText(course.getTitle());
        CommonUtil.Companion.loadImage(holder.itemView.getContext(), holder.image, course.getImage(), course.getImage(), "c", false);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getBindingAdapterPosition(), v);
            }
            if (onRowClick != null) {
                onRowClick.invoke();
            }
        });
    }

    public static final class EnrolledViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public EnrolledViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            image = view.findViewById(R.id.ivCourseImage);
        }
    }

    // Display state the Learn tab's course filter sets: grid or list, expanded, and the category
    // and filter the rows were chosen by.
    public boolean gridMode;
    public boolean isExpanded;
    public String selectedCategory;
    public String selectedFilter;

    // The profile screen's enrolled courses, of which the first visibleCount
    // rows are shown (its show more/less toggle); -1 shows them all.
    public int visibleCount = -1;
    private kotlin.jvm.functions.Function0<kotlin.Unit> onRowClick;

    public EnrolledCourseAdapter2(android.app.Activity activity, ArrayList<Course> courses,
                                  kotlin.jvm.functions.Function0<kotlin.Unit> onRowClick) {
        this(courses, (ItemClickListener) null);
        this.onRowClick = onRowClick;
    }
}
