/*
 * Binds Course items to course cards whose look depends on which activity hosts the adapter. A
 * join-course screen gets a bold title and an add label, a home screen gets a progress row, and a
 * profile screen gets enrolled, document, video and test counts. Every card gets a click listener
 * built from this adapter and its course. A static list of selected course ids, shared by every
 * instance, decides each course's selected flag on bind, and a selected course's card is hidden.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.Course;
import com.valmerix.home.HomeActivity;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class CourseAdapter3 extends RecyclerView.Adapter<CourseAdapter3.CourseViewHolder> {
    /**
     * Static, so the ids outlive any one adapter and are seen by every instance; onBindViewHolder
     * reads it to mark courses selected and hide their cards.
     */
    public static final ArrayList<String> selectedCourseIds = new ArrayList<>();
    public final Activity activity;
    public final ArrayList<Course> courses;

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView courseImage;
        public TextView title;
        public TextView addLabel;
        public TextView progressText, contentCount, quizCount, enrolledCount;
        public LinearLayout progressLayout,countLayout;
        public ProgressBar progressBar;
        public View spaceView;
        public TextView uploadedBy;

        public CourseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The raw list is stored as given; it must hold Course objects, or taking an item in
     * onBindViewHolder throws a ClassCastException.
     */
    public CourseAdapter3(FragmentActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.courses = arrayList;
        FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final int getItemCount() {
        ArrayList<Course> arrayList = this.courses;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(CourseViewHolder courseViewHolder, int i) {
        CourseViewHolder courseViewHolder2 = courseViewHolder;
        final Course course = courses.get(i);
        Activity activity = this.activity;
        // Both branches set the uploader color and the add label's visibility, since a recycled
        // holder keeps whatever an earlier bind set.
        if (activity instanceof JoinNewCourseActivity) {
            courseViewHolder2.title.setTypeface(null, Typeface.BOLD);
            int color = ContextCompat.getColor(activity, R.color.gray);
            courseViewHolder2.uploadedBy.setTextColor(color);
            courseViewHolder2.addLabel.setVisibility(View.VISIBLE);
        } else {
            courseViewHolder2.uploadedBy.setTextColor(ContextCompat.getColor(activity, R.color.pure_black));
            courseViewHolder2.addLabel.setVisibility(View.GONE);
        }
        // A null or empty image url falls back to the bundled no-image drawable instead of
        // starting a load.
        if (!TextUtils.isEmpty(course.getImage())) {
            ImageView imageView = courseViewHolder2.courseImage;
            String x = course.getImage();
            String x2 = course.getImage();
            Activity activity2 = this.activity;
            CommonUtil.Companion.loadImage(activity2, imageView, x, x2, "c", false);
        } else {
            courseViewHolder2.courseImage.setImageResource(DrawableRes2.no_image_icon);
        }
        courseViewHolder2.title.setText(course.getTitle());
        boolean z = this.activity instanceof HomeActivity;
        TextView textView = courseViewHolder2.progressText;
        ProgressBar progressBar = courseViewHolder2.progressBar;
        if (z) {
            // A progress of 0 shows a dash and an empty bar; any other value, e.g. 40, fills the
            // bar to 40 and shows "40% done".
            if (course.getProgress() == 0) {
                progressBar.setProgress(0);
                textView.setText("--");
            } else {
                progressBar.setProgress(course.getProgress());
                textView.setText(course.getProgress() + "% done");
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside the home screen the text, the bar and the whole progress row are hidden.
            textView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            courseViewHolder2.progressLayout.setVisibility(View.GONE);

        }
        // Counts appear only on the profile screen; on any other host the whole count row is
        // hidden.
        if(activity instanceof NewCompProfileActivity) {
            TextView textView2 = courseViewHolder2.enrolledCount;
            if (course.getEnrolledCount() > 0) {
                textView2.setVisibility(View.VISIBLE);
                long u = course.getEnrolledCount();
                // The enrolled number is formatted by CommonUtil and suffixed with " users"; a
                // count of 0 or less hides the label.
                textView2.setText(CommonUtil.Companion.formatCount(u) + " users");
            } else {
                textView2.setVisibility(View.GONE);
            }

            TextView textView1 = courseViewHolder2.contentCount;
            // contentCount is shared by documents and videos, so str keeps the documents text for
            // the video step to append to.
            String str = "";
            if (course.getDocCount() > 0) {
                textView1.setVisibility(View.VISIBLE);
                str = course.getDocCount() + " docs";
                textView1.setText(str);
            }
            TextView textView3 = courseViewHolder2.quizCount;

            if (course.getTestCount() > 0) {
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(course.getTestCount() + " tests");
            } else {
                textView3.setVisibility(View.GONE);
            }
            // With 3 docs and 5 videos the label reads "3 docs & 5 videos", with 0 docs and 5
            // videos "5 videos", with 3 docs and no videos "3 docs", and with neither it is
            // hidden.
            if (course.getVideoCount() > 0) {
                textView1.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(str))
                    textView1.setText(course.getVideoCount() + " videos");
                else textView1.setText(new StringBuilder(str + " & ").append(course.getVideoCount()).append(" videos").toString());
            } else {
                if (TextUtils.isEmpty(str))
                    textView1.setVisibility(View.GONE);
            }
        }else{
            courseViewHolder2.countLayout.setVisibility(View.GONE);
        }
        // The listener holds this adapter and the bound course, so a tap acts on the course shown
        // at bind time.
        CourseCardClickListener onClickListener = new CourseCardClickListener(this, course);
        CardView cardView = courseViewHolder2.cardView;
        cardView.setOnClickListener(onClickListener);
        ArrayList<String> arrayList = selectedCourseIds;
        // The flag is recomputed from the shared id list on every bind, so any earlier value on
        // the course object is overwritten.
        course.setSelected(arrayList.contains(course.getId()));
        // Selected courses are removed from view rather than drawn in a selected style.
        if (course.isSelected()) {
            cardView.setVisibility(View.GONE);
        } else {
            arrayList.remove(course.getId());
            cardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final CourseViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Create a new view
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_view_course, recyclerView, false);
        // Every view is looked up once here, so binds only set values; inflation uses the activity
        // rather than the parent's context.
        CourseViewHolder viewHolder = new CourseViewHolder(inflate);
        viewHolder.spaceView = inflate.findViewById(R.id.space);
        viewHolder.addLabel = inflate.findViewById(R.id.tvAdd);
        viewHolder.title = inflate.findViewById(R.id.tvTitle);
        viewHolder.uploadedBy = inflate.findViewById(R.id.tvUploadedBy);
        viewHolder.cardView = inflate.findViewById(R.id.mCardView);
        viewHolder.courseImage = inflate.findViewById(R.id.ivCourseImage);
        viewHolder.progressText = inflate.findViewById(R.id.tvProgress);
        viewHolder.contentCount = inflate.findViewById(R.id.tvContentCount);
        viewHolder.quizCount = inflate.findViewById(R.id.tvQuizCount);
        viewHolder.enrolledCount = inflate.findViewById(R.id.tvEnrolledCount);
        viewHolder.progressBar = inflate.findViewById(R.id.pbCourseProgress);
        viewHolder.progressLayout = inflate.findViewById(R.id.llProgressLayout);
        viewHolder.countLayout = inflate.findViewById(R.id.llCountLayout);

        return viewHolder;
    }
}
