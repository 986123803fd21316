/*
 * Lists courses as rows with an image and a name, wired through a ReminderConfirmationBinding
 * assembled by hand from the inflated row. onCreateViewHolder looks up the required child views
 * and throws if one is absent. onBindViewHolder sets the course title, loads the course image
 * while the hosting activity is still alive, and attaches a DialogClickListener carrying the bound
 * course and holder. The public courseList, context and callback fields are assigned by the
 * caller.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.DialogClickListener;
import com.valmerix.R;
import com.valmerix.datamodels.CourseDataResponse;
import com.valmerix.databinding.ReminderConfirmationBinding;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class CourseNameAdapter extends RecyclerView.Adapter {
    public ArrayList<CourseDataResponse.CourseItem> courseList;
    public CourseClickListener callback;
    /**
     * Must be set before binding, because onBindViewHolder checks its finishing and destroyed
     * state and passes it to the image loader.
     */
    public Activity context;

    public interface CourseClickListener {
    }

    public static final class CourseNameViewHolder extends RecyclerView.ViewHolder {
        public final ReminderConfirmationBinding binding;

        public CourseNameViewHolder(ReminderConfirmationBinding b) {
            super(b.rootView);
            this.binding = b;
        }

        // A picked course row shows as selected (DialogClickListener).
        public void onCourseSelected() {
            itemView.setSelected(true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_course_name, parent, false);
        // missingId always holds the id most recently looked up, so the exception below names the
        // first required view not found; for example, it names the course image view when that
        // lookup returns null.
        int missingId = R.id.ivCourseImage;
        RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(view, missingId);
        if (ivCourseImage != null) {
            LinearLayout layout = (LinearLayout) view;
            missingId = R.id.tvCourseName;
            TextView tvCourseName = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCourseName != null) {
                ReminderConfirmationBinding binding = new ReminderConfirmationBinding(layout, ivCourseImage, layout, tvCourseName);
                return new CourseNameViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseNameViewHolder holder = (CourseNameViewHolder) viewHolder;
        // Returns without binding when the list is null or empty, matching the zero rows
        // getItemCount reports in that case.
        if (courseList == null || courseList.size() == 0) return;
        CourseDataResponse.CourseItem course = courseList.get(position);
        ReminderConfirmationBinding binding = holder.binding;
        binding.messageText.setText(course.getTitle());
        // Image loading is skipped once the activity is finishing or destroyed, so no load starts
        // against a context that is going away. The row then keeps whatever image it already
        // showed.
        if (!context.isFinishing() && !context.isDestroyed()) {
            CommonUtil.Companion.loadImage(context, (RoundedImageView) binding.letterImage,
                    course.getImageUrl(), course.getImageUrl(), "c",
                    true);
        }

        // A new listener is attached on every bind, so it carries the course now shown in this
        // recycled row rather than an earlier one.
        binding.studyReminderText.setOnClickListener(new DialogClickListener(this, course, holder, 1));
    }

    @Override
    public final int getItemCount() {
        return courseList == null ? 0 : courseList.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    /** The course-tap callback under the name the shared click listener reads it by. */
    public final CourseClickListener getListener() {
        return callback;
    }
}
