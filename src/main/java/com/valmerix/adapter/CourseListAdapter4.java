/*
 * Shows enrolled courses in a RecyclerView as either list rows or grid cards, switched by gridMode
 * through getItemViewType. courseIds gives the row order and courses maps each id to its Course.
 * The row count is itemCount, which is set from courseIds at construction and can be changed with
 * setVisibleItemCount. Each bind reads a saved click count from the default preferences to decide
 * whether the first row plays the hand animation. It then loads the course image and title,
 * attaches a click listener, and hides rows whose categories do not match selectedFilter unless
 * the filter is "all".
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.Course.ClickActionListener;
import com.valmerix.Course.MultiActionClickListener2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CategoryNode;
import com.valmerix.datamodels.Course;
import com.valmerix.databinding.EnrolledCourseBinding;
import com.valmerix.databinding.ShareDialogBinding;
import com.valmerix.fragment.CourseItemClickListener;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.LinkedHashMap;
import java.util.List;

public final class CourseListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type for list rows; grid cards use gridViewType, which is 1.
     */
    private static final int ITEM_TYPE_ALL = 0;
    public final Activity activity;
    public final LinkedHashMap<String, Course> courses;
    public final List<String> courseIds;
    public final int gridViewType = 1;
    /**
     * getItemViewType reads this on every call, so holders made after it changes use the other
     * layout.
     */
    public boolean gridMode = false;
    public final ItemClickListener clickListener;
    /**
     * The number of rows reported to the RecyclerView, which can be smaller than the number of
     * course ids.
     */
    public int itemCount;
    public int clickCount;
    public final SharedPreferences prefs;
    /**
     * The category that rows are matched against, compared ignoring case; the value "all" in any
     * case shows every row.
     */
    public String selectedFilter = "All";


    public CourseListAdapter4(FragmentActivity activity, LinkedHashMap<String, Course> courses, List<String> courseIds, CourseItemClickListener clickListener) {
        this.activity = activity;
        this.courses = courses;
        this.courseIds = courseIds;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // itemCount starts at the number of ids, so every course is a row until
        // setVisibleItemCount changes it.
        itemCount = courseIds.size();
        this.clickListener = clickListener;

        courses.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Grid cards are inflated from the grid layout and hold their views in a
        // ShareDialogBinding.
        if (viewType == gridViewType) {
            View rootView = activity.getLayoutInflater().inflate(R.layout.item_enrolledcourse_grid, parent, false);
            int id = R.id.handAnimationView;
            // Look up the item views; a missing one ends in the exception below
            missingId: {
                LottieAnimationView handAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (handAnimationView == null) break missingId;
                id = R.id.ivCourseImage;
                RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCourseImage == null) break missingId;
                // The grid layout root must be a CardView; it is passed as both the root and the
                // card of the binding.
                CardView cardView = (CardView) rootView;
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle == null) break missingId;

                // The grid row uses a binding class with unrelated field names. hideReferralIcon
                // is the hand animation, whatsAppShareText is the image, shareHeaderText is the
                // card, and valmeRixShareText is the title.
                ShareDialogBinding gridBinding = new ShareDialogBinding(cardView, handAnimationView, ivCourseImage, cardView, tvTitle);
                GridCourseViewHolder holder = new GridCourseViewHolder(cardView);
                holder.gridBinding = gridBinding;
                return holder;
            }
            // Reached only through a break; id still holds the view whose lookup failed, so the
            // message names it.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            View rootView = activity.getLayoutInflater().inflate(R.layout.item_enrolledcourse, parent, false);
            int id = R.id.handAnimationView;
            missingId: {
                LottieAnimationView handAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (handAnimationView == null) break missingId;
                id = R.id.ivCourseImage;
                RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCourseImage == null) break missingId;
                CardView cardView = (CardView) rootView;
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle == null) break missingId;

                // The list layout root is also cast to CardView and passed twice, as the binding's
                // root and as its card.
                EnrolledCourseBinding binding = new EnrolledCourseBinding(cardView, handAnimationView, ivCourseImage, cardView, tvTitle);
                return new CourseViewHolder(binding);
            }
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The count is read again on every bind, so a click count saved elsewhere takes effect as
        // rows are bound again.
        clickCount = prefs.getInt("my_course_list_click_count", 0);

        // The position must be below the number of courses in the map and the id list must not be
        // empty; otherwise the holder is left as it was.
        if (position != -1 && position < courses.size() && courseIds.size() > 0) {
            Course item = courses.get(courseIds.get(position));

            if (holder instanceof CourseViewHolder) {
                EnrolledCourseBinding binding = ((CourseViewHolder) holder).binding;

                binding.handAnimationView.animate();

                // Only the first row shows the hand animation, and only while the saved click
                // count is 0. Every other row stops any running animation and hides it, which
                // clears recycled holders.
                if(position==0 && clickCount==0) {
                    binding.handAnimationView.setVisibility(View.VISIBLE);
                    binding.handAnimationView.playAnimation();
                } else {
                    if (binding.handAnimationView.isAnimating())
                        binding.handAnimationView.cancelAnimation();
                    binding.handAnimationView.setVisibility(View.GONE);
                }

                ((RoundedImageView) binding.ivCourseImage).setCornerRadius(ListViewUtil.dpToPx(5));
                ((RoundedImageView) binding.ivCourseImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Image loading is skipped once the activity is finishing or destroyed. The same
                // URL is passed for both image arguments.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    RoundedImageView ivCourseImage = (RoundedImageView) binding.ivCourseImage;
                    String _mImg = item.getImageUrl();
                    String _mImg2 = item.getImageUrl();
                    CommonUtil.Companion.loadContentImage(activity, ivCourseImage, _mImg, _mImg2, "c", true);
                }

                // An empty title clears the text left from the previous recycled row.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    binding.tvTitle.setText(item.getTitle());
                } else {
                    binding.tvTitle.setText("");
                }

                ((CardView) binding.cardView).setOnClickListener(new MultiActionClickListener2(4, CourseListAdapter4.this, holder));

                // found is true when selectedFilter matches, ignoring case, a top-level category
                // name or the name of one of its direct subcategories. For example, with the
                // filter "Physics", a course whose category "Science" holds a subcategory
                // "Physics" matches.
                boolean found = false;
                if(item.getCategories()!=null && item.getCategories().size()!=0) {
                    for (CategoryNode node: item.getCategories()) {
                        if (node.getName().equalsIgnoreCase(selectedFilter)) {
                            found = true;
                            break;
                        } else if(node.getSubCategories()!=null && node.getSubCategories().size()!=0){
                            for (CategoryNode node2:node.getSubCategories()){
                                if(node2.getName().equalsIgnoreCase(selectedFilter)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // A hidden card still counts in getItemCount, so filtering changes visibility, not
                // the number of rows.
                if(!found && !selectedFilter.equalsIgnoreCase("all"))
                    ((CardView) binding.cardView).setVisibility(View.GONE);
                else
                    ((CardView) binding.cardView).setVisibility(View.VISIBLE);

            } else {
                // Any holder that is not a CourseViewHolder is treated as a grid holder.
                GridCourseViewHolder gridCourseViewHolder = (GridCourseViewHolder) holder;

                ((LottieAnimationView) gridCourseViewHolder.gridBinding.hideReferralIcon).animate();

                // Same rule as the list rows: the first card animates only while the saved click
                // count is 0.
                if(position==0 && clickCount==0) {
                    ((LottieAnimationView) gridCourseViewHolder.gridBinding.hideReferralIcon).setVisibility(View.VISIBLE);
                    ((LottieAnimationView) gridCourseViewHolder.gridBinding.hideReferralIcon).playAnimation();
                } else {
                    if (((LottieAnimationView) gridCourseViewHolder.gridBinding.hideReferralIcon).isAnimating())
                        ((LottieAnimationView) gridCourseViewHolder.gridBinding.hideReferralIcon).cancelAnimation();
                    ((LottieAnimationView) gridCourseViewHolder.gridBinding.hideReferralIcon).setVisibility(View.GONE);
                }

                ((RoundedImageView) gridCourseViewHolder.gridBinding.whatsAppShareText).setCornerRadius(ListViewUtil.dpToPx(5));
                ((RoundedImageView) gridCourseViewHolder.gridBinding.whatsAppShareText).setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    RoundedImageView imageView = (RoundedImageView) gridCourseViewHolder.gridBinding.whatsAppShareText;
                    String _image = item.getImageUrl();
                    String _image2 = item.getImageUrl();
                    CommonUtil.Companion.loadContentImage(activity, imageView, _image, _image2, "c", true);
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    gridCourseViewHolder.gridBinding.valmeRixShareText.setText(item.getTitle());
                } else {
                    gridCourseViewHolder.gridBinding.valmeRixShareText.setText("");
                }

                ((CardView) gridCourseViewHolder.gridBinding.shareHeaderText).setOnClickListener(new ClickActionListener(3, CourseListAdapter4.this, holder));

                // In grid mode, found is worked out from top-level categories, and grid rows that
                // do not match are hidden.
                boolean found = false;
                if(item.getCategories()!=null && item.getCategories().size()!=0) {
                    for (CategoryNode node: item.getCategories()) {
                        if (node.getName().equalsIgnoreCase(selectedFilter)) {
                            found = true;
                            break;
                        }
                    }
                }

                // The "Science" and "Physics" course from the list example is hidden here, because
                // "Physics" is only a subcategory.
                if(!found && !selectedFilter.equalsIgnoreCase("all"))
                    ((CardView) gridCourseViewHolder.gridBinding.shareHeaderText).setVisibility(View.GONE);
                else
                    ((CardView) gridCourseViewHolder.gridBinding.shareHeaderText).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public final int getItemViewType(int position) {
        if (gridMode) {
            return gridViewType;
        } else {
            return ITEM_TYPE_ALL;
        }
    }

    @Override
    public final int getItemCount() {
        // Returns the row cap, not courseIds.size().
        return itemCount;
    }

    public static final class GridCourseViewHolder extends RecyclerView.ViewHolder {
        public ShareDialogBinding gridBinding;

        public GridCourseViewHolder(View rootView) {
            super(rootView);
        }
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final EnrolledCourseBinding binding;

        public CourseViewHolder(EnrolledCourseBinding binding) {
            // The binding's root must be a CardView, otherwise this cast throws
            // ClassCastException.
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }

    /** The default preferences (the course click saves its click count there). */
    public final SharedPreferences getPreferences() {
        return prefs;
    }

    // The row cap under the name the Learn tab uses.
    /** How many course rows the list shows (the collapsed list caps it at 9). */
    public final int getVisibleItemCount() {
        return itemCount;
    }

    /**
     * A new count shows only after the adapter is notified. Rows at or beyond the number of
     * courses in the map are left unbound by onBindViewHolder.
     */
    public final void setVisibleItemCount(int count) {
        itemCount = count;
    }

    // What the learn tab's category tabs set (CourseListRefreshTask): whether the list shows
    // expanded, and the chosen category, which is the filter the rows are matched against.
    public boolean isExpanded;

    public String getSelectedCategory() {
        return selectedFilter;
    }

    /**
     * Rows are matched against the new category only when they are bound again.
     */
    public void setSelectedCategory(String category) {
        selectedFilter = category;
    }
}
