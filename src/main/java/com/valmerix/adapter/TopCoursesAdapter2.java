/*
 * RecyclerView adapter that shows course cards inflated from item_view_top_classes.
 * onCreateViewHolder checks that all thirteen listed child views exist. It then builds a
 * ReminderConfirmationBinding from the root card, the image, the tvPrice and tvTitle views and the
 * constant 4, and attaches one click listener per holder. onBindViewHolder sets the course name on
 * every bind. The image loads only while the context is an Activity that is not finishing or
 * destroyed. The author line is shown only when the context is PaymentBaseActivity.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.databinding.ReminderConfirmationBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Course cards. visibleCount is taken from the list size only once, in the constructor, so later
 * changes to the list are not reflected until visibleCount is updated.
 */
public final class TopCoursesAdapter2 extends RecyclerView.Adapter {
    /**
     * The context is the FragmentActivity given to the constructor. Its type decides whether
     * images load and whether the author line can appear.
     */
    public final Context context;
    public final List<Course> courses;
    /**
     * Public so callers can change how many rows are shown. It is not kept in sync with the list.
     */
    public int visibleCount;
    public final ItemClickListener itemClickListener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ReminderConfirmationBinding binding;

        public ViewHolder(ReminderConfirmationBinding binding2) {
            super((CardView) binding2.rootView);
            this.binding = binding2;
        }
    }

    /**
     * The list parameter is a raw List, and each element is cast to Course when it is bound.
     */
    public TopCoursesAdapter2(FragmentActivity fragmentActivity, ItemClickListener itemClickListener2, List list) {
        this.context = fragmentActivity;
        this.courses = list;
        // A null list gives a count of zero, so no rows are bound.
        this.visibleCount = list == null ? 0 : list.size();
        this.itemClickListener = itemClickListener2;
    }

    @Override
    public final int getItemCount() {
        return this.visibleCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        ViewHolder viewHolder = (ViewHolder) b;
        // Guards against visibleCount exceeding the list; positions past the end are left unbound and
        // show recycled content.
        if (i < this.courses.size()) {
            Course cours = (Course) this.courses.get(i);
            ReminderConfirmationBinding binding = viewHolder.binding;
            ((TextView) binding.studyReminderText).setText(cours.getName());
            Context context = this.context;
            // The image is loaded only through an Activity that is still alive, so nothing is
            // requested for a screen that is going away.
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        RoundedImageView others = (RoundedImageView) binding.letterImage;
                        String imageId = cours.getImageUrl();
                        String imageUrl = cours.getImageUrl();
                        // The same image URL is passed for both the fourth and fifth arguments,
                        // along with "c" and true.
                        CommonUtil.Companion.loadImage(this.context, others, imageId, imageUrl, "c", true);
                    }
                }
            }
            // The author line appears only on the payment screen and only when the name is
            // non-empty. An author "Team X" shows as "by Team X".
            if (context instanceof PaymentBaseActivity) {
                String authorName = cours.getAuthorName();
                if (!TextUtils.isEmpty(authorName)) {
                    TextView textView = binding.messageText;
                    textView.setText(("" + "by " + cours.getAuthorName()));
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    binding.messageText.setVisibility(0);
                } else {
                    binding.messageText.setVisibility(8);
                }
            } else {
                // On any other screen the author line is always hidden.
                binding.messageText.setVisibility(8);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_view_top_classes, viewGroup, false);
        // Each lookup sets i2 first, so a failure reports the missing view. Most of the found
        // views are only checked for presence and are not kept.
        int i2 = R.id.ivImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i2);
        if (roundedImageView != null) {
            i2 = R.id.llCourseStats;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
            if (linearLayout != null) {
                i2 = R.id.llDocuments;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                if (linearLayout2 != null) {
                    i2 = R.id.llTests;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                    if (linearLayout3 != null) {
                        i2 = R.id.llVideos;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                        if (linearLayout4 != null) {
                            i2 = R.id.tvDocumentCount;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                            if (textView != null) {
                                i2 = R.id.tvLabelDocuments;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                if (textView2 != null) {
                                    i2 = R.id.tvLabelTests;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                    if (textView3 != null) {
                                        i2 = R.id.tvLabelVideos;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                        if (textView4 != null) {
                                            i2 = R.id.tvPrice;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                            if (textView5 != null) {
                                                i2 = R.id.tvTestCount;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                if (textView6 != null) {
                                                    i2 = R.id.tvTitle;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                    if (textView7 != null) {
                                                        i2 = R.id.tvVideoCount;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                        if (textView8 != null) {
                                                            ReminderConfirmationBinding viewBinding = new ReminderConfirmationBinding((CardView) inflate, roundedImageView, textView5, textView7, 4);
                                                            ViewHolder itemViewHolder = new ViewHolder(viewBinding);
                                                            // The click listener is set once per holder at
                                                            // creation, not on each bind, and receives the
                                                            // adapter and the holder.
                                                            inflate.setOnClickListener(new TopCourseItemClickListener(this, itemViewHolder));
                                                            return itemViewHolder;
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
        // i2 holds the id of the first view that was not found, and its resource name goes into
        // the exception message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
