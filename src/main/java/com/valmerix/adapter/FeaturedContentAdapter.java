/*
 * Shows a list of timeline items in a RecyclerView as cards, each with a title and a thumbnail.
 * onCreateViewHolder inflates the card layout and wraps its three required children in a
 * CongratulationsDialogBinding, which FeaturedContentViewHolder holds. onBindViewHolder picks the
 * title and image from the item's numeric type and, for one group of types, from its content type
 * string. Every bound card gets a CourseClickListener that carries this adapter and the item.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseClickListener;
import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.databinding.CongratulationsDialogBinding;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class FeaturedContentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder, which reads this list
     * without a null check, is never called.
     */
    public final ArrayList<TimelineItem> items;

    public FeaturedContentAdapter(Activity activity, ArrayList<TimelineItem> timelineItems) {
        this.activity = activity;
        this.items = timelineItems;
    }

    @Override
    public final int getItemCount() {
        ArrayList<TimelineItem> timelineItems = items;
        if (timelineItems == null) {
            return 0;
        }
        return timelineItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_view_featured_content, parent, false);
        // id is reassigned before each lookup so that, when one returns null, the exception below
        // names the child that was missing. For example, if the image and layout are found but the
        // title is not, the message names tvTitle.
        int id = R.id.ivIconImage;
        RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.rlParent;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.tvTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new FeaturedContentViewHolder(new CongratulationsDialogBinding((CardView) view, imageView, relativeLayout, textView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedContentViewHolder h = (FeaturedContentViewHolder) holder;
        TimelineItem item = items.get(position);

        // Types fall into three groups, and each group sets the title and image its own way. A
        // type outside all of them sets neither, but still gets the click listener below.
        switch (item.getType()) {
            case 7:
            case 1187:
                ((TextView) h.binding.thirdView).setText(item.getTitle());
                // With no URL, any Picasso request still pending from an earlier bind of this
                // recycled view is cancelled so it cannot land later, and the image is cleared.
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    RequestCreator requestCreator = Picasso.get().load(item.getImageUrl());
                    requestCreator.placeholder(DrawableRes2.no_image_icon);
                    requestCreator.into((RoundedImageView) h.binding.secondView, null);
                } else {
                    Picasso.get().cancelRequest((RoundedImageView) h.binding.secondView);
                    ((RoundedImageView) h.binding.secondView).setImageDrawable(null);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
            case 11:
            case 13:
            case 15:
            case 16:
            case 17:
            case 45:
                ((TextView) h.binding.thirdView).setText(item.getTitle());
                // The content type decides how the thumbnail is shown
                switch (item.getContentType()) {
                    // A content type not listed here leaves the image untouched. "p" and "t" pass
                    // "v" to loadThumbnail just as "v" does, but with true as the last flag, while
                    // "f" passes its own letter.
                    case "c":
                        ((RoundedImageView) h.binding.secondView).setImageResource(R.drawable.icon_vimeo_video);
                        break;
                    case "f":
                        CommonUtil.Companion.loadThumbnail(activity, (RoundedImageView) h.binding.secondView, item.getImageUrl(), item.getContentLink(), "f", true);
                        break;
                    case "p":
                    case "t":
                        CommonUtil.Companion.loadThumbnail(activity, (RoundedImageView) h.binding.secondView, item.getImageUrl(), item.getContentLink(), "v", true);
                        break;
                    case "v":
                        CommonUtil.Companion.loadThumbnail(activity, (RoundedImageView) h.binding.secondView, item.getImageUrl(), item.getContentLink(), "v", false);
                        break;
                }
                break;
            // These types show a fixed test icon and use the test title in place of the item
            // title.
            case 4:
            case 5:
            case 6:
            case 10:
            case 12:
            case 14:
            case 44:
            case 55:
                ((RoundedImageView) h.binding.secondView).setImageResource(R.drawable.icon_test_new);
                ((TextView) h.binding.thirdView).setText(item.getTestTitle());
                break;
        }

        ((RelativeLayout) h.binding.rootView).setOnClickListener(new CourseClickListener(6, this, item));
    }

    /**
     * Keeps the binding so bind code can reach the card's image (secondView), title (thirdView)
     * and clickable layout (rootView) without further lookups. The item view handed to
     * RecyclerView is the binding's firstView.
     */
    public static final class FeaturedContentViewHolder extends RecyclerView.ViewHolder {
        public final CongratulationsDialogBinding binding;

        public FeaturedContentViewHolder(CongratulationsDialogBinding binding) {
            super((CardView) binding.firstView);
            this.binding = binding;
        }
    }
}
