/*
 * Binds a list of courses to enrollable rows, each showing an image, a title and a selected or
 * unselected state. onCreateViewHolder inflates course_enroll_item and stores the views needed for
 * binding on a CourseViewHolder. It also attaches a single click dispatcher per created row.
 * onBindViewHolder then fills those views from the course at the bound position. Selection is read
 * from each Course's isSelected() on every bind, so refreshing the list after toggling a course
 * redraws its highlight.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class CourseEnrollAdapter extends RecyclerView.Adapter {
    public final boolean hideLetsStart;
    public final ArrayList<Course> courses;
    public final ItemClickListener listener;
    public final Context context;

    public CourseEnrollAdapter(Context context, ArrayList<Course> courses, ItemClickListener listener) {
        hideLetsStart = false;
        this.courses = courses;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so onBindViewHolder is never asked to read from
        // it.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        final CourseViewHolder holder = (CourseViewHolder) viewholder;
        final Course course = courses.get(position);

        // An empty or null image string falls back to the bundled placeholder instead of calling
        // the loader.
        if (!TextUtils.isEmpty(course.getImage())) {
            CommonUtil.Companion.loadImage(context, holder.courseImageView, course.getImage(), course.getImage(), "c", true);
        } else {
            holder.courseImageView.setImageResource(R.mipmap.no_image_icon);
        }
        holder.titleView.setText(course.getTitle());
        // Both branches set both the background and the trailing icon. A recycled row therefore
        // never keeps the checkmark or blue frame from a previously selected course.
        if (course.isSelected()) {
            holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.rect_round_blue_8radius));
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_25dp, 0);
        } else {
            holder.rootLayout.setBackground(null);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_grey, 0);
        }

        // The lets-start area is either hidden or relabelled with the join_course string; in the
        // relabel branch its visibility is left as the layout or a previous bind set it.
        if (hideLetsStart)
            holder.letsStartLayout.setVisibility(View.GONE);
        else
            holder.letsStartButton.setText(R.string.join_course);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView itself adds the row to the parent.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_enroll_item, parent, false);
        CourseViewHolder holder = new CourseViewHolder(itemView);
        TextView addView = itemView.findViewById(R.id.tvAdd);
        // Of the views looked up here, only titleView, rootLayout, courseImageView,
        // letsStartButton and letsStartLayout are kept on the holder; the others are local and not
        // reachable when binding.
        holder.titleView = itemView.findViewById(R.id.tvTitle);
        TextView progressView = itemView.findViewById(R.id.tvProgress);
        TextView contentCountView = itemView.findViewById(R.id.tvContentCount);
        TextView videoCountView = itemView.findViewById(R.id.tvVideoCount);
        TextView quizCountView = itemView.findViewById(R.id.tvQuizCount);
        TextView enrolledCountView = itemView.findViewById(R.id.tvEnrolledCount);
        TextView uploadedByView = itemView.findViewById(R.id.tvUploadedBy);
        ProgressBar progressBar = itemView.findViewById(R.id.pbCourseProgress);
        LinearLayout progressLayout = itemView.findViewById(R.id.llProgressLayout);
        LinearLayout mainLayout = itemView.findViewById(R.id.llMain);
        holder.rootLayout = itemView.findViewById(R.id.rlParent);
        holder.courseImageView = itemView.findViewById(R.id.ivCourseImage);
        holder.letsStartButton = itemView.findViewById(R.id.tvLetsStart);
        holder.letsStartLayout = itemView.findViewById(R.id.llLetsStart);
        LottieAnimationView handAnimationView = itemView.findViewById(R.id.handAnimationView);
        // The listener is set once per created view rather than on every bind, and receives this
        // adapter and the holder.
        itemView.setOnClickListener(new com.valmerix.Course.ClickDispatcher(7, this, holder));
        return holder;
    }

    /**
     * Its fields are assigned by onCreateViewHolder after construction and stay null until then.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView courseImageView;
        public TextView letsStartButton;
        public FrameLayout rootLayout;
        public LinearLayout letsStartLayout;

        public CourseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
