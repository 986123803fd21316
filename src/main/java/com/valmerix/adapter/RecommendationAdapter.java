/*
 * Shows at most the first three content items as recommendation cards. Each card has a title, a
 * type subtitle, a thumbnail or type icon, and an optional duration or question-count line. Each
 * bind first hides the secondary card, the image view and the footer, then a switch on the
 * lowercased type code fills the rest. An empty type or an unknown code only sets the default
 * icon. Card taps go through RecommendationClickListener, which reads the holder's current
 * position and forwards it to the listener given at construction.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ContentItemBinding;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class RecommendationAdapter extends RecyclerView.Adapter {
    /**
     * When true, every bind calls performClick on the card.
     */
    public boolean autoClick;
    public final ArrayList<ContentPageList> items;

    public final Activity activity;
    public final ItemClickListener listener;

    public static final class RecommendationViewHolder extends RecyclerView.ViewHolder {
        public ContentItemBinding binding;

        public RecommendationViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The list reference is stored as given and read on every count and bind call, so changes to
     * it appear once the adapter is notified. It must not be null, since getItemCount calls size
     * on it.
     */
    public RecommendationAdapter(Activity activity, ArrayList<ContentPageList> items, ItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the row's root layout params are kept.
        ContentItemBinding binding = ContentItemBinding.inflateContentItem(LayoutInflater.from(parent.getContext()), parent);
        // The holder wraps the binding's root view, and the binding is stored on it for
        // onBindViewHolder to reach the child views.
        RecommendationViewHolder vh = new RecommendationViewHolder(binding.rootView);
        vh.binding = binding;
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendationViewHolder holder = (RecommendationViewHolder) viewHolder;

        final ContentPageList item = items.get(position);

        holder.binding.titleText.setText(item.getTitle());
        // These three views are reset to hidden on every bind, so a recycled card does not keep
        // the visibility a previous type set. The switch then shows only what the current type
        // needs.
        holder.binding.secondaryCard.setVisibility(View.GONE);
        holder.binding.imageView.setVisibility(View.GONE);
        holder.binding.footerText.setVisibility(View.GONE);

        // An empty or null type skips the switch and shows the get-started icon.
        if (TextUtils.isEmpty(item.getType())) {
            ((RoundedImageView) holder.binding.container).setImageResource(R.drawable.ic_doc_get_started);
        } else {
            // The code is lowercased first, so V and v take the same branch.
            switch (item.getType().toLowerCase()) {
                case "c":
                    // Type c shows the secondary card over a plain light colour fill instead of a
                    // loaded image.
                    holder.binding.secondaryCard.setVisibility(View.VISIBLE);
                    ((RoundedImageView) holder.binding.container).setImageResource(R.color.colorPrimaryLight);
                    holder.binding.subtitleText.setText(R.string.video);
                    if (!TextUtils.isEmpty(item.getDuration())) {
                        holder.binding.bodyText.setVisibility(View.VISIBLE);
                        holder.binding.bodyText.setText(item.getDuration());
                    } else {
                        holder.binding.bodyText.setVisibility(View.GONE);
                    }
                    break;

                case "p":
                case "t":
                    // Document types p and t pass both the image URL and the thumbnail URL to the
                    // loader with the p mode string.
                    CommonUtil.Companion.loadImage(activity, (RoundedImageView) holder.binding.container, item.getImageUrl(),
                            item.getThumbnailUrl(), "p",
                            true);
                    holder.binding.subtitleText.setText(R.string.doc);
                    if (!TextUtils.isEmpty(item.getDuration())) {
                        holder.binding.bodyText.setVisibility(View.VISIBLE);
                        holder.binding.bodyText.setText(item.getDuration());
                    } else {
                        holder.binding.bodyText.setVisibility(View.GONE);
                    }
                    break;

                case "v":
                        // The secondary card appears only when at least one of the two URLs is
                        // non-null; both are passed to the loader either way.
                        if (item.getThumbnailUrl() != null || item.getImageUrl() != null) {
                            holder.binding.secondaryCard.setVisibility(View.VISIBLE);
                        }
                        CommonUtil.Companion.loadImage(activity, (RoundedImageView) holder.binding.container, item.getImageUrl(),
                                item.getThumbnailUrl(), "v",
                                true);
                        holder.binding.subtitleText.setText(R.string.video);
                        if (!TextUtils.isEmpty(item.getDuration())) {
                            holder.binding.bodyText.setVisibility(View.VISIBLE);
                            holder.binding.bodyText.setText(item.getDuration());
                        } else {
                            holder.binding.bodyText.setVisibility(View.GONE);
                        }
                    break;

                // The question count takes precedence over the duration; the body view is hidden
                // when neither value is present.
                case "q":
                    ((RoundedImageView) holder.binding.container).setImageResource(R.drawable.ic_recom_tests);
                    holder.binding.subtitleText.setText("Test");
                    // For example, a question count of 8 shows as "8 Ques" even when a duration is
                    // also present.
                    if(!TextUtils.isEmpty(item.getQuestionCount())) {
                        holder.binding.bodyText.setVisibility(View.VISIBLE);
                        holder.binding.bodyText.setText(item.getQuestionCount() + " Ques");
                    } else if(!TextUtils.isEmpty(item.getDuration())) {
                        holder.binding.bodyText.setVisibility(View.VISIBLE);
                        holder.binding.bodyText.setText(item.getDuration());
                    } else {
                        holder.binding.bodyText.setVisibility(View.GONE);
                    }
                    break;

                case "f":
                    // Flash cards pass false as the last loader argument, while the p, t and v
                    // branches pass true.
                    CommonUtil.Companion.loadImage(activity, (RoundedImageView) holder.binding.container, item.getImageUrl(),
                            item.getThumbnailUrl(), "f",
                            false);
                    holder.binding.subtitleText.setText(R.string.flash_Card);
                    if(!TextUtils.isEmpty(item.getDuration())) {
                        holder.binding.bodyText.setVisibility(View.VISIBLE);
                        holder.binding.bodyText.setText(item.getDuration());
                    } else {
                        holder.binding.bodyText.setVisibility(View.GONE);
                    }
                    break;

                default:
                    ((RoundedImageView) holder.binding.container).setImageResource(R.drawable.ic_doc_get_started);
            }
        }

        if(autoClick) {
            holder.binding.cardView.performClick();
        }
        // The listener is recreated on each bind but resolves its position only when tapped, so it
        // stays correct after items move.
        holder.binding.cardView.setOnClickListener(new RecommendationClickListener(this, holder));
    }

    @Override
    public final int getItemCount() {
        // Caps the list at three rows: 5 items give 3 rows, and 2 items give 2.
        return Math.min(3, items.size());
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row uses the same layout.
        return 0;
    }

    /** A tap on a recommended content row hands the row's current position to the screen's listener. */
    public static final class RecommendationClickListener implements android.view.View.OnClickListener {
        public final RecommendationAdapter adapter;
        public final RecommendationViewHolder holder;

        public RecommendationClickListener(RecommendationAdapter adapter, RecommendationViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(android.view.View view) {
            // NO_POSITION is returned while the holder is being removed or before a data change
            // has been laid out. Such taps are ignored, as are taps when no listener was supplied.
            int position = holder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }
}
