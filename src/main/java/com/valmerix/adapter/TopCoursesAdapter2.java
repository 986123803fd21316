package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.databinding.ReminderConfirmationBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Course cards. itemCount is taken from the list size only once, in the constructor, so later
 * changes to the list are not reflected until itemCount is updated.
 */
public final class TopCoursesAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final List<Course> courses;
    public int itemCount;
    public final ItemClickListener itemClickListener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ReminderConfirmationBinding binding;

        public ViewHolder(ReminderConfirmationBinding binding2) {
            super((CardView) binding2.rootView);
            this.binding = binding2;
        }
    }

    public TopCoursesAdapter2(FragmentActivity fragmentActivity, ItemClickListener itemClickListener2, List list) {
        this.context = fragmentActivity;
        this.courses = list;
        // A null list gives zero items, so no binding ever touches the null list.
        this.itemCount = list == null ? 0 : list.size();
        this.itemClickListener = itemClickListener2;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        ViewHolder viewHolder = (ViewHolder) b;
        // Guards against itemCount exceeding the list; positions past the end are left unbound and
        // show recycled content.
        if (i < this.courses.size()) {
            Course cours = (Course) this.courses.get(i);
            ReminderConfirmationBinding binding = viewHolder.binding;
            ((TextView) binding.studyReminderText).setText(cours.getName());
            Context context = this.context;
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // Skips image loading for a finishing or destroyed activity, since loading
                    // into a dead context can fail.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        RoundedImageView others = (RoundedImageView) binding.letterImage;
                        String imageId = cours.getImageUrl();
                        String imageUrl = cours.getImageUrl();
                        // The image URL is passed twice, once in place of a separate image id.
                        CommonUtil.Companion.loadImage(this.context, others, imageId, imageUrl, "c", true);
                    }
                }
            }
            // The author line appears only on the payment screen, and only when an author is set;
            // every other path hides it, so recycled views never show a stale author.
            if (context instanceof PaymentBaseActivity) {
                String authorName = cours.getAuthorName();
                if (!TextUtils.isEmpty(authorName)) {
                    TextView textView = binding.messageText;
                    android.support.v4.media.a.m("by ", cours.getAuthorName(), textView);
                    binding.messageText.setVisibility(0);
                } else {
                    binding.messageText.setVisibility(8);
                }
            } else {
                binding.messageText.setVisibility(8);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder m(int i, RecyclerView viewGroup) {
        View inflate = LayoutInflater.from(this.context).inflate(LayoutIds.item_view_top_classes, viewGroup, false);
        int i2 = IdRes.ivImage;
        RoundedImageView roundedImageView = (RoundedImageView) com.payu.gpay.utils.c.t(i2, inflate);
        if (roundedImageView != null) {
            i2 = IdRes.llCourseStats;
            LinearLayout linearLayout = (LinearLayout) com.payu.gpay.utils.c.t(i2, inflate);
            if (linearLayout != null) {
                i2 = IdRes.llDocuments;
                LinearLayout linearLayout2 = (LinearLayout) com.payu.gpay.utils.c.t(i2, inflate);
                if (linearLayout2 != null) {
                    i2 = IdRes.llTests;
                    LinearLayout linearLayout3 = (LinearLayout) com.payu.gpay.utils.c.t(i2, inflate);
                    if (linearLayout3 != null) {
                        i2 = IdRes.llVideos;
                        LinearLayout linearLayout4 = (LinearLayout) com.payu.gpay.utils.c.t(i2, inflate);
                        if (linearLayout4 != null) {
                            i2 = IdRes.tvDocumentCount;
                            TextView textView = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                            if (textView != null) {
                                i2 = IdRes.tvLabelDocuments;
                                TextView textView2 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                if (textView2 != null) {
                                    i2 = IdRes.tvLabelTests;
                                    TextView textView3 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                    if (textView3 != null) {
                                        i2 = IdRes.tvLabelVideos;
                                        TextView textView4 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                        if (textView4 != null) {
                                            i2 = IdRes.tvPrice;
                                            TextView textView5 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                            if (textView5 != null) {
                                                i2 = IdRes.tvTestCount;
                                                TextView textView6 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                                if (textView6 != null) {
                                                    i2 = IdRes.tvTitle;
                                                    TextView textView7 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                                    if (textView7 != null) {
                                                        i2 = IdRes.tvVideoCount;
                                                        TextView textView8 = (TextView) com.payu.gpay.utils.c.t(i2, inflate);
                                                        if (textView8 != null) {
                                                            ReminderConfirmationBinding viewBinding = new ReminderConfirmationBinding((CardView) inflate, roundedImageView, textView5, textView7, 4);
                                                            ViewHolder itemViewHolder = new ViewHolder(viewBinding);
                                                            // The click listener is set once per holder, not per
                                                            // bind, so it must read the position at click time.
                                                            inflate.setOnClickListener(new CourseClickListener(this, itemViewHolder));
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
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
