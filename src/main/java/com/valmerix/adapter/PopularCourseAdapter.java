/*
 * Shows a list of Popular courses in a RecyclerView, one card per item, and reports card taps to
 * an ItemClickListener. onCreateViewHolder inflates the row layout, looks up each required child
 * by id and packs them into a binding stored on the holder, throwing if any is missing.
 * onBindViewHolder fills the image, title, price and the documents, tests and lecture rows from
 * the item at that position. It hides a row when there is nothing to count and picks singular or
 * plural labels. Click handling reads the holder's position at tap time, and a second constructor
 * accepts a no-argument callback instead of a listener.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.CalendarBottomSheetBinding;
import com.valmerix.model.Popular;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The list is held as passed rather than copied, and getItemCount reads its size on each call, so
 * changes to it show only after the adapter is notified.
 */
public final class PopularCourseAdapter extends RecyclerView.Adapter {
    public final List<Popular> items;
    public final ItemClickListener listener;

    public static final class PopularCourseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once in onCreateViewHolder right after construction; onBindViewHolder assumes it is
         * non-null.
         */
        public CalendarBottomSheetBinding binding;

        public PopularCourseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The listener may be null, in which case the click handler ignores taps.
     */
    public PopularCourseAdapter(List items, ItemClickListener itemClickListener) {
        this.items = items;
        this.listener = itemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_horizontal_popular_course, recyclerView, false);
        // Each required child is looked up in turn; the id of the first missing one is reported below.
        int viewId = R.id.ivCourseImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (roundedImageView != null) {
            viewId = R.id.linearLayout;
            // This container and rlCourseItem below are only checked for presence; the binding
            // does not keep them.
            if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                viewId = R.id.llCourseStats;
                if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                    viewId = R.id.llDocuments;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                    if (linearLayout != null) {
                        viewId = R.id.llLecture;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                        if (linearLayout2 != null) {
                            viewId = R.id.llTests;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                            if (linearLayout3 != null) {
                                viewId = R.id.mCardView;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, viewId);
                                if (cardView != null) {
                                    viewId = R.id.rlCourseItem;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                                        viewId = R.id.tvCost;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                        if (textView != null) {
                                            viewId = R.id.tvDocumentCount;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                            if (textView2 != null) {
                                                viewId = R.id.tvLabelDocuments;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                if (textView3 != null) {
                                                    viewId = R.id.tvLabelLecture;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                    if (textView4 != null) {
                                                        viewId = R.id.tvLabelTests;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                        if (textView5 != null) {
                                                            viewId = R.id.tvLectureCount;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                            if (textView6 != null) {
                                                                viewId = R.id.tvTestCount;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                if (textView7 != null) {
                                                                    viewId = R.id.tvTitle;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                    if (textView8 != null) {
                                                                        // The layout's root must be a LinearLayout, or this
                                                                        // cast throws ClassCastException.
                                                                        LinearLayout linearLayout4 = (LinearLayout) itemView;
                                                                        PopularCourseViewHolder popularCourseViewHolder = new PopularCourseViewHolder(linearLayout4);
                                                                        popularCourseViewHolder.binding = new CalendarBottomSheetBinding(linearLayout4, roundedImageView, linearLayout, linearLayout2, linearLayout3, cardView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                        return popularCourseViewHolder;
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
        // Reached when any lookup returned null. viewId then holds the id of that lookup, and
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder reach here, so the cast holds.
        PopularCourseViewHolder viewHolder = (PopularCourseViewHolder) holder;
        Popular popular = items.get(position);
        // TextUtils.isEmpty covers both null and empty URLs. Picasso fits and center-crops the
        // image to the view and shows the placeholder until it loads. Without a URL the
        // placeholder is set directly, which also replaces an image left over in a recycled row.
        if (!TextUtils.isEmpty(popular.getImageUrl())) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(popular.getImageUrl());
            request.fit();
            request.centerCrop();
            request.placeholder(DrawableRes2.no_image_icon);
            request.into(viewHolder.binding.ivCourseImage, null);
        } else {
            ((RoundedImageView) viewHolder.binding.ivCourseImage).setImageResource(DrawableRes2.no_image_icon);
        }
        ((TextView) viewHolder.binding.tvTitle).setText(popular.getTitle());
        ((TextView) viewHolder.binding.tvCost).setText("\u20b9 " + popular.getPrice());
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a count of zero or less collapses
        // the row. For example, 1 document shows "1" with the doc string, and 3 show "3" with the
        // docs string.
        int docCount = popular.getDocCount();
        LinearLayout linearLayout = (LinearLayout) viewHolder.binding.llDocuments;
        if (docCount > 0) {
            linearLayout.setVisibility(0);
            ((TextView) viewHolder.binding.tvDocumentCount).setText(String.valueOf(popular.getDocCount()));
            viewHolder.binding.tvLabelDocuments.setText(popular.getDocCount() == 1 ? R.string.doc : R.string.docs);
        } else {
            linearLayout.setVisibility(8);
        }
        // Tests follow the same rule: zero or less hides the row, 1 uses the test string, and more
        // use tests.
        int testCount = popular.getTestCount();
        LinearLayout linearLayout2 = (LinearLayout) viewHolder.binding.llTests;
        if (testCount > 0) {
            linearLayout2.setVisibility(0);
            ((TextView) viewHolder.binding.tvTestCount).setText(String.valueOf(popular.getTestCount()));
            viewHolder.binding.tvLabelTests.setText(popular.getTestCount() == 1 ? R.string.test : R.string.tests);
        } else {
            linearLayout2.setVisibility(8);
        }
        int videoCount = popular.getVideoCount();
        TextView textView = (TextView) viewHolder.binding.tvLabelLecture;
        TextView textView2 = (TextView) viewHolder.binding.tvLectureCount;
        LinearLayout linearLayout3 = (LinearLayout) viewHolder.binding.llLecture;
        // The row is visible in three cases. Videos only shows the video count with video or
        // videos. Live only shows the live count. Both shows the video count with a combined
        // label. Anything else, such as both zero, hides the row.
        if (videoCount > 0 && popular.getLiveCount() == 0) {
            linearLayout3.setVisibility(0);
            textView2.setText(String.valueOf(popular.getVideoCount()));
            textView.setText(popular.getVideoCount() == 1 ? R.string.video : R.string.videos);
        } else if (popular.getVideoCount() <= 0 || popular.getLiveCount() <= 0) {
            // Live only: with 3 live sessions and no videos, the count shows "3" and the label "3
            // Live".
            if (popular.getVideoCount() == 0 && popular.getLiveCount() > 0) {
                linearLayout3.setVisibility(0);
                textView2.setText(String.valueOf(popular.getLiveCount()));
                textView.setText(((Object) popular.getLiveCount()) + " Live");
            } else {
                linearLayout3.setVisibility(8);
            }
        } else {
            linearLayout3.setVisibility(0);
            textView2.setText(String.valueOf(popular.getVideoCount()));
            // The label is the resolved video text followed by the live count, so 5 videos and 2
            // live give the videos text, " + 2" and " Live".
            textView.setText(textView.getContext().getString(popular.getVideoCount() == 1 ? R.string.video : R.string.videos) + " + " + popular.getLiveCount() + " Live");
        }
        // A new listener per bind keeps the holder rather than the position, so a row moved after
        // binding still reports its current position.
        PopularCourseClickListener clickListener = new PopularCourseClickListener(this, viewHolder);
        ((CardView) viewHolder.binding.mCardView).setOnClickListener(clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        List<Popular> list = items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /** A tap on a popular course row hands the row's current position to the screen's listener. */
    public static final class PopularCourseClickListener implements android.view.View.OnClickListener {
        public final PopularCourseAdapter adapter;
        public final PopularCourseViewHolder holder;

        public PopularCourseClickListener(PopularCourseAdapter adapter, PopularCourseViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(android.view.View view) {
            // Read at tap time. NO_POSITION means the holder no longer maps to an item, such as
            // after removal; those taps are dropped, as are taps when no listener was given.
            int position = holder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }

    // The profile screen hands a plain callback that a row tap runs.
    public PopularCourseAdapter(List items, kotlin.jvm.functions.Function0<kotlin.Unit> onRowClick) {
        // Adapts the callback to ItemClickListener by dropping position and view, so a tap on any
        // row runs the same callback.
        this(items, new ItemClickListener() {
            @Override
            public void onItemClick(int position, android.view.View view) {
                onRowClick.invoke();
            }
        });
    }
}
