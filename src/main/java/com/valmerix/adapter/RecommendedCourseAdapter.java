/*
 * Shows courses in a RecyclerView, either as compact list cards or as grid cards with progress,
 * and passes row taps to a callback. On each bind the adapter reads a stored tap count from
 * default preferences to decide whether a pointing-hand animation plays on the first or second
 * row. It also loads the course image, sets the title, and hides or shows the card by matching the
 * course's categories against filterTag. onCreateViewHolder inflates the layout for the view type
 * and checks that every required child exists before building the binding. dispatchClick turns a
 * tap into either a course-and-header call or a plain position call, depending on the callback's
 * type.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.CourseGridItemBinding;
import com.valmerix.databinding.CourseItemBinding;
import com.valmerix.datamodels.CategoryNode;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Iterator;
import java.util.List;

public final class RecommendedCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final String headerText;
    /**
     * Source of the rows. courseCount is taken from it once, in the constructor, so replacing or
     * resizing this list needs courseCount updated to match.
     */
    public List<Course> courses;
    /**
     * Refreshed from the "my_course_list_click_count" preference on every bind; it decides which
     * row may show the hand animation.
     */
    public int clickCount;
    /**
     * Value returned by getItemCount; it is 0 when the list passed in was null.
     */
    public int courseCount;
    /**
     * Receives row taps through dispatchClick.
     */
    public final ItemClickListener callback;
    /**
     * Category name a course must carry to stay visible, compared ignoring case; the value "all"
     * lets every course show.
     */
    public final String filterTag = "All";
    /**
     * View type that selects the grid layout in onCreateViewHolder; any other type gets the list
     * layout.
     */
    public final int gridViewType = 1;
    /**
     * Must be true for the hand animation to play; while it is false every row hides the
     * animation.
     */
    public boolean animateOnce = false;
    public final SharedPreferences prefs;

    public RecommendedCourseAdapter(Activity activity, List<Course> list, String str, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.courses = list;
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        // A null list is allowed: courseCount becomes 0, so no row is bound and the list is never
        // read during binding.
        this.courseCount = this.courses != null ? this.courses.size() : 0;
        this.callback = itemClickListener;
        this.headerText = str;
    }

    @Override
    public final int getItemCount() {
        // Returns the count captured at construction, not the current courses.size().
        return this.courseCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read on every bind rather than cached, so a tap count saved elsewhere takes effect on
        // the next bind.
        this.clickCount = this.prefs.getInt("my_course_list_click_count", 0);
        // Guards against NO_POSITION (-1) and against courseCount being larger than the current
        // list.
        if (position == -1 || position >= this.courses.size()) {
            return;
        }
        Course course = this.courses.get(position);
        // List holders are bound here and return early; any other holder is treated as a
        // GridViewHolder below.
        if (holder instanceof ListViewHolder) {
            // The header text, parsed as HTML, appears only above row 0 and only when it is
            // non-empty. Every other row hides the header view, because holders are reused.
            if (TextUtils.isEmpty(this.headerText) || position != 0) {
                ((TextView) ((ListViewHolder) holder).listBinding.tvCourseHead).setVisibility(8);
            } else {
                ((TextView) ((ListViewHolder) holder).listBinding.tvCourseHead).setVisibility(0);
                ((TextView) ((ListViewHolder) holder).listBinding.tvCourseHead).setText(Html.fromHtml(this.headerText));
            }
            ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).animate();
            ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).removeAllAnimatorListeners();
            ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).addAnimatorListener(new LottieEndListener());
            // Animator listeners are cleared before LottieEndListener is added, so a reused holder
            // never collects several. Example: with clickCount 0 the hand plays on row 0; with
            // clickCount 1 it moves to row 1; from 2 on, no row plays.
            if (position == 0 && this.clickCount == 0 && this.animateOnce) {
                ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).setVisibility(0);
                ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).playAnimation();
            } else {
                if (position == 1 && this.clickCount == 1 && this.animateOnce) {
                    ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).setVisibility(0);
                    ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).playAnimation();
                } else {
                    // Rows that don't qualify stop any animation still running from a reused
                    // holder before hiding it.
                    if (((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).isAnimating()) {
                        ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).cancelAnimation();
                    }
                    ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).setVisibility(8);
                }
            }
            // A non-empty header hides the hand on every row, overriding the choice above.
            if (!TextUtils.isEmpty(this.headerText)) {
                ((LottieAnimationView) ((ListViewHolder) holder).listBinding.handAnimationView).setVisibility(8);
            }
            ((RoundedImageView) ((ListViewHolder) holder).listBinding.ivCourseImage).setCornerRadius(ListViewUtil.dpToPx(5));
            ((RoundedImageView) ((ListViewHolder) holder).listBinding.ivCourseImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonUtil.Companion.isDarkTheme(this.activity);
            int uiMode = this.activity.getResources().getConfiguration().uiMode;
            // Image loading is skipped once the activity is finishing or destroyed.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) ((ListViewHolder) holder).listBinding.ivCourseImage, course.getImageUrl(), course.getImageUrl(), "c", true);
            }
            if (!TextUtils.isEmpty(course.getTitle())) {
                ((TextView) ((ListViewHolder) holder).listBinding.tvTitle).setText(course.getTitle());
            }
            // Set after the title, so a non-empty display title replaces it.
            if (!TextUtils.isEmpty(course.getDisplayTitle())) {
                ((TextView) ((ListViewHolder) holder).listBinding.tvTitle).setText(course.getDisplayTitle());
            }
            ((CardView) ((ListViewHolder) holder).listBinding.llMain).setOnClickListener(new com.valmerix.Course.MultiActionClickListener3(4, this, holder));
            // A course stays visible if one of its categories matches the filter, or if the filter is "all"
            if (course.getCategories() == null || course.getCategories().size() == 0) {
                // A course without categories is shown only when filterTag is "all", ignoring
                // case. Here 8 is View.GONE and 0 is View.VISIBLE.
                if (!this.filterTag.equalsIgnoreCase("all")) {
                    ((CardView) ((ListViewHolder) holder).listBinding.llMain).setVisibility(8);
                    return;
                }
                ((CardView) ((ListViewHolder) holder).listBinding.llMain).setVisibility(0);
                return;
            }
            // Linear scan that stops at the first category whose name equals filterTag, ignoring
            // case.
            Iterator<CategoryNode> iterator = course.getCategories().iterator();
            boolean found = false;
            while (true) {
                if (iterator.hasNext()) {
                    if (iterator.next().getName().equalsIgnoreCase(this.filterTag)) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            // A match shows the card; without a match the card still shows when the filter is
            // "all". Example: with categories "History" and "Polity", the filter "polity" matches,
            // while the filter "Economy" hides the card.
            if (found) {
                ((CardView) ((ListViewHolder) holder).listBinding.llMain).setVisibility(0);
                return;
            }
            if (!this.filterTag.equalsIgnoreCase("all")) {
                ((CardView) ((ListViewHolder) holder).listBinding.llMain).setVisibility(8);
                return;
            }
            ((CardView) ((ListViewHolder) holder).listBinding.llMain).setVisibility(0);
            return;
        }
        // Grid branch: the same header, animation, image and filter rules as the list branch,
        // applied to the grid binding, plus the progress area.
        if (TextUtils.isEmpty(this.headerText) || position != 0) {
            ((GridViewHolder) holder).gridBinding.tvCourseHead.setVisibility(8);
        } else {
            ((GridViewHolder) holder).gridBinding.tvCourseHead.setVisibility(0);
            ((GridViewHolder) holder).gridBinding.tvCourseHead.setText(Html.fromHtml(this.headerText));
        }
        ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).animate();
        ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).removeAllAnimatorListeners();
        ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).addAnimatorListener(new LottieEndListenerGrid());
        if (position == 0 && this.clickCount == 0 && this.animateOnce) {
            ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).setVisibility(0);
            ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).playAnimation();
        } else {
            if (position == 1 && this.clickCount == 1 && this.animateOnce) {
                ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).setVisibility(0);
                ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).playAnimation();
            } else {
                if (((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).isAnimating()) {
                    ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).cancelAnimation();
                }
                ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).setVisibility(8);
            }
        }
        if (!TextUtils.isEmpty(this.headerText)) {
            ((LottieAnimationView) ((GridViewHolder) holder).gridBinding.handAnimationView).setVisibility(8);
        }
        ((RoundedImageView) ((GridViewHolder) holder).gridBinding.ivCourseImage).setCornerRadius(ListViewUtil.dpToPx(5));
        ((RoundedImageView) ((GridViewHolder) holder).gridBinding.ivCourseImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
        CommonUtil.Companion.isDarkTheme(this.activity);
        int uiMode = this.activity.getResources().getConfiguration().uiMode;
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) ((GridViewHolder) holder).gridBinding.ivCourseImage, course.getImageUrl(), course.getImageUrl(), "c", true);
        }
        // The grid card uses only the plain title; the display title is not consulted here.
        if (!TextUtils.isEmpty(course.getTitle())) {
            ((GridViewHolder) holder).gridBinding.tvTitle.setText(course.getTitle());
        }
        // Progress is shown only inside RecommendedCourseActivity. Other hosts hide the progress
        // text, bar and layout and the start prompt.
        if (this.activity instanceof RecommendedCourseActivity) {
            // Zero progress resets the bar, clears the label and shows the start text. Any other
            // value fills the bar with the progress cut to an int and hides the start prompt.
            if (course.getProgress() == 0) {
                ((ProgressBar) ((GridViewHolder) holder).gridBinding.pbCourseProgress).setProgress(0);
                ((GridViewHolder) holder).gridBinding.tvProgress.setText("");
                ((GridViewHolder) holder).gridBinding.tvLetsStart.setText(R.string.start_now);
            } else {
                ((ProgressBar) ((GridViewHolder) holder).gridBinding.pbCourseProgress).setProgress((int) course.getProgress());
                TextView textView = ((GridViewHolder) holder).gridBinding.tvProgress;
                // The label is the raw progress value, not the int shown on the bar, followed by
                // "% done".
                textView.setText(course.getProgress() + "% done");
                ((ProgressBar) ((GridViewHolder) holder).gridBinding.pbCourseProgress).setVisibility(0);
                ((LinearLayout) ((GridViewHolder) holder).gridBinding.llLetsStart).setVisibility(8);
            }
            ((LinearLayout) ((GridViewHolder) holder).gridBinding.llProgressLayout).setVisibility(0);
        } else {
            ((GridViewHolder) holder).gridBinding.tvProgress.setVisibility(8);
            ((ProgressBar) ((GridViewHolder) holder).gridBinding.pbCourseProgress).setVisibility(8);
            ((LinearLayout) ((GridViewHolder) holder).gridBinding.llProgressLayout).setVisibility(8);
            ((LinearLayout) ((GridViewHolder) holder).gridBinding.llLetsStart).setVisibility(8);
        }
        ((LinearLayout) ((GridViewHolder) holder).gridBinding.llMain).setOnClickListener(new com.valmerix.Course.SwitchClickListener(6, this, holder));
        // A course stays visible if one of its categories matches the filter, or if the filter is "all"
        if (course.getCategories() == null || course.getCategories().size() == 0) {
            if (!this.filterTag.equalsIgnoreCase("all")) {
                ((RelativeLayout) ((GridViewHolder) holder).gridBinding.rlCourseItem).setVisibility(8);
                return;
            }
            ((RelativeLayout) ((GridViewHolder) holder).gridBinding.rlCourseItem).setVisibility(0);
            return;
        }
        // Same category match as in the list branch, but here it toggles rlCourseItem rather than
        // the card.
        Iterator<CategoryNode> iterator = course.getCategories().iterator();
        boolean found = false;
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().getName().equalsIgnoreCase(this.filterTag)) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (found) {
            ((RelativeLayout) ((GridViewHolder) holder).gridBinding.rlCourseItem).setVisibility(0);
            return;
        }
        if (!this.filterTag.equalsIgnoreCase("all")) {
            ((RelativeLayout) ((GridViewHolder) holder).gridBinding.rlCourseItem).setVisibility(8);
            return;
        }
        ((RelativeLayout) ((GridViewHolder) holder).gridBinding.rlCourseItem).setVisibility(0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder receives 0 for every row.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Only a viewType equal to gridViewType (1) reaches the grid layout below. Every other
        // value, 0 included, builds a list holder.
        if (viewType != this.gridViewType) {
            final View itemView = this.activity.getLayoutInflater().inflate(R.layout.item_view_course2_new, recyclerView, false);
            // id always holds the last id looked up, so the exception after the chain names the
            // first missing child.
            int id = R.id.handAnimationView;
            // findChildViewById searches the inflated item's children; null means the layout lacks
            // that view.
            LottieAnimationView handAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(itemView, id);
            if (handAnimationView != null) {
                id = R.id.ivCourseImage;
                RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(itemView, id);
                if (ivCourseImage != null) {
                    id = R.id.llMain;
                    CardView llMain = (CardView) ViewBindings.findChildViewById(itemView, id);
                    if (llMain != null) {
                        id = R.id.tvCourseHead;
                        TextView tvCourseHead = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (tvCourseHead != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, id);
                            if (tvTitle != null) {
                                // All five children were found. They are wrapped in a
                                // CourseItemBinding whose root is the item view cast to
                                // RelativeLayout.
                                return new ListViewHolder(new CourseItemBinding((RelativeLayout) itemView, handAnimationView, ivCourseImage, llMain, tvCourseHead, tvTitle, 0));
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
        final View itemView = this.activity.getLayoutInflater().inflate(R.layout.item_view_course2_new_grid, recyclerView, false);
        int id = R.id.handAnimationView;
        LottieAnimationView handAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(itemView, id);
        if (handAnimationView != null) {
            id = R.id.ivCourseImage;
            RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivCourseImage != null) {
                // Several children here are only checked for presence and are not kept in the
                // binding, but the grid layout must still contain each of them.
                id = R.id.linearLayout;
                if (((LinearLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                    id = R.id.llCountLayout;
                    if (((LinearLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                        id = R.id.llLetsStart;
                        LinearLayout llLetsStart = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
                        if (llLetsStart != null) {
                            id = R.id.llMain;
                            LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
                            if (llMain != null) {
                                id = R.id.llProgressLayout;
                                LinearLayout llProgressLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
                                if (llProgressLayout != null) {
                                    id = R.id.mCardView;
                                    if (((CardView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                        id = R.id.pbCourseProgress;
                                        ProgressBar pbCourseProgress = (ProgressBar) ViewBindings.findChildViewById(itemView, id);
                                        if (pbCourseProgress != null) {
                                            id = R.id.rlCourseItem;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                // The item view itself, as a RelativeLayout, becomes
                                                // the binding root and the holder's itemView.
                                                RelativeLayout root = (RelativeLayout) itemView;
                                                id = R.id.rlParent;
                                                if (((FrameLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                    id = R.id.tvAdd;
                                                    if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                        id = R.id.tvContentCount;
                                                        if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                            id = R.id.tvCourseHead;
                                                            TextView tvCourseHead = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                            if (tvCourseHead != null) {
                                                                id = R.id.tvEnrolledCount;
                                                                if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                                    id = R.id.tvLetsStart;
                                                                    TextView tvLetsStart = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                                    if (tvLetsStart != null) {
                                                                        id = R.id.tvProgress;
                                                                        TextView tvProgress = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                                        if (tvProgress != null) {
                                                                            id = R.id.tvQuizCount;
                                                                            if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                                                id = R.id.tvTitle;
                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                                                if (tvTitle != null) {
                                                                                    id = R.id.tvUploadedBy;
                                                                                    if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                                                        id = R.id.tvVideoCount;
                                                                                        if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                                                            // The root view is passed in two slots: as the
                                                                                            // binding's root and again as the eighth argument.
                                                                                            CourseGridItemBinding courseGridItemBinding = new CourseGridItemBinding(root, handAnimationView, ivCourseImage, llLetsStart, llMain, llProgressLayout, pbCourseProgress, root, tvCourseHead, tvLetsStart, tvProgress, tvTitle);
                                                                                            GridViewHolder gridViewHolder = new GridViewHolder(root);
                                                                                            // The binding is set after construction because
                                                                                            // GridViewHolder takes only a view. A holder that
                                                                                            // skipped this step would have a null gridBinding.
                                                                                            gridViewHolder.gridBinding = courseGridItemBinding;
                                                                                            return gridViewHolder;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    /**
     * Holder for the grid layout; onCreateViewHolder fills in gridBinding right after constructing
     * it.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public CourseGridItemBinding gridBinding;

        public GridViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the list layout; the binding's root view becomes the holder's itemView.
     */
    public static final class ListViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding listBinding;

        public ListViewHolder(CourseItemBinding courseItemBinding) {
            super((RelativeLayout) courseItemBinding.rootView);
            this.listBinding = courseItemBinding;
        }
    }

    /**
     * A course row tap as the practice sheets take it (Course.ActionClickListener3): the tapped
     * course and the list's header text. It is handed in as the list's click listener.
     */
    public interface RecommendedCourseItemListener extends ItemClickListener {
        /**
         * Receives the course at the tapped position and the adapter's headerText, which may be
         * null or empty.
         */
        void onCourseSelected(Course course, String title);

        /**
         * Empty default, so implementations need only onCourseSelected; dispatchClick never calls
         * this method for them.
         */
        @Override
        default void onItemClick(int position, android.view.View view) {
        }
    }

    /** A row tap: the practice sheets' listener gets the tapped course, any other the position. */
    public final void dispatchClick(int position, android.view.View view) {
        if (callback instanceof RecommendedCourseItemListener) {
            // An out-of-range position or a null list drops the tap without any call.
            if (courses != null && position >= 0 && position < courses.size()) {
                ((RecommendedCourseItemListener) callback).onCourseSelected(courses.get(position), headerText);
            }
        } else if (callback != null) {
            // Any other callback gets the raw position, even when it is out of range; with a null
            // callback the tap is ignored.
            callback.onItemClick(position, view);
        }
    }

    /** A row tap given as a lambda (AttemptedTestFragment). */
    public RecommendedCourseAdapter(Activity activity, List<Course> list, String str, com.valmerix.callback.RowClickListener listener) {
        // The cast sends this call to the main constructor instead of back to this one. The
        // listener is stored as the callback, so dispatchClick treats it as a plain
        // ItemClickListener unless it also implements RecommendedCourseItemListener.
        this(activity, list, str, (ItemClickListener) listener);
    }
}
