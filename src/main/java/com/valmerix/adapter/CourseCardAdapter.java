/*
 * Binds course items into RecyclerView cards, using either a grid card layout or a list card
 * layout. The showStartAnimation flag picks the view type for every position at once, and
 * onCreateViewHolder inflates the matching layout and logs an analytics event for it. Each holder
 * keeps the course image, title and hand animation view, which onBindViewHolder fills from the
 * course at that position. Taps on a card go to a click listener built with this adapter and the
 * holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.Course.CourseActionClickListener;
import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class CourseCardAdapter extends RecyclerView.Adapter {
    public ArrayList<CourseItem> courses;
    public final ItemClickListener listener;
    public final Context context;
    /**
     * View type returned by getItemViewType when showStartAnimation is true; otherwise 0, the list
     * layout, is returned.
     */
    public final int gridViewType = 1;
    /**
     * Read on each getItemViewType call, so a change only affects rows that RecyclerView creates
     * or rebinds afterwards.
     */
    public boolean showStartAnimation = false;

    public static final class CourseCardViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public LottieAnimationView handAnimation;

        public CourseCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The list is taken raw and stored as given. Its elements must be CourseItem instances, or the
     * assignment in onBindViewHolder fails with ClassCastException.
     */
    public CourseCardAdapter(Context context, ArrayList courseList, ItemClickListener listener) {
        this.courses = courseList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The analytics event fires once per created holder, not once per bound row, so it counts
        // inflations of each layout rather than cards shown.
        if (viewType == gridViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course2_new_grid, parent, false);
            FirebaseAnalytics.getInstance(context).logEvent("ExploreScr_grid_view", null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course2_new, parent, false);
            FirebaseAnalytics.getInstance(context).logEvent("ExploreScr_list_view", null);
        }
        CourseCardViewHolder vh = new CourseCardViewHolder(view);

        // Of the views looked up here, only the image, title and hand animation references are
        // stored on the holder for binding.
        TextView tvAdd = view.findViewById(R.id.tvAdd);
        vh.title = view.findViewById(R.id.tvTitle);
        TextView tvProgress = view.findViewById(R.id.tvProgress);
        TextView tvContentCount = view.findViewById(R.id.tvContentCount);
        TextView tvVideoCount = view.findViewById(R.id.tvVideoCount);
        TextView tvQuizCount = view.findViewById(R.id.tvQuizCount);
        TextView tvEnrolledCount = view.findViewById(R.id.tvEnrolledCount);
        TextView tvUploadedBy = view.findViewById(R.id.tvUploadedBy);
        ProgressBar pb = view.findViewById(R.id.pbCourseProgress);
        LinearLayout llProgressLayout = view.findViewById(R.id.llProgressLayout);
        LinearLayout llCountLayout = view.findViewById(R.id.llCountLayout);
        vh.image = view.findViewById(R.id.ivCourseImage);
        TextView tvLetsStart = view.findViewById(R.id.tvLetsStart);
        LinearLayout llLetsStart = view.findViewById(R.id.llLetsStart);
        vh.handAnimation = view.findViewById(R.id.handAnimationView);

        // Set click events
        view.setOnClickListener(new CourseActionClickListener(3, this, vh));
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseCardViewHolder holder = (CourseCardViewHolder) viewHolder;
        CourseItem course = courses.get(position);

        // An empty or null URL falls back to the placeholder drawable. Setting it explicitly
        // matters because a recycled holder would otherwise keep the previous course's image.
        if (!TextUtils.isEmpty(course.getImageUrl())) {
            CommonUtil.Companion.loadImage(context, holder.image,
                    course.getImageUrl(), course.getImageUrl(), "c",
                    true);
        } else {
            holder.image.setImageResource(DrawableRes2.no_image_icon);
        }

        holder.title.setText(course.getTitle());

            // The hand animation is hidden on every bind, whichever layout the row uses.
            holder.handAnimation.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        // A null course list gives zero rows instead of an exception.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return showStartAnimation ? gridViewType : 0;
    }
}
