/*
 * RecyclerView adapter that shows bundle items as cards, each with a title, an image and two
 * tappable texts. onCreateViewHolder inflates item_buy_together_new, checks seven views by hand
 * and packs them into a NeedHelpDrawerBinding stored on the holder. onBindViewHolder fills the
 * card from the item at the holder's binding position and attaches new click listeners on every
 * bind. The public flags compactMode and showBuyNow are read on each bind, so changing them only
 * affects rows that are bound afterwards.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.NeedHelpDrawerBinding;
import com.valmerix.datamodels.BundleItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Card list of bundle items; getItemCount returns visibleCount, not items.size(), so the caller must
 * keep it no larger than the list or binding will go out of range.
 */
public final class PackageAdapter2 extends RecyclerView.Adapter {
    /**
     * When true, the plan row is hidden, the image shrinks to a 30sdp square and the whole card
     * gets a click listener.
     */
    public boolean compactMode;
    public final Context context;
    /**
     * Starts at zero, so the list stays empty until a caller sets it.
     */
    public int visibleCount;
    public final ItemClickListener listener;
    public List<BundleItem> items;
    /**
     * When true, the report text is replaced with the buy_now string on bind.
     */
    public boolean showBuyNow;
    public String label = "";

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder right after construction; it is null before that.
         */
        public NeedHelpDrawerBinding binding;

        public ItemViewHolder(View view2) {
            super(view2);
        }
    }

    public PackageAdapter2(Context context2, List<BundleItem> items2, ItemClickListener itemClickListener) {
        this.context = context2;
        this.items = items2;
        this.listener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.visibleCount;
    }

    @Override
    public final long getItemId(int i) {
        // The item id is just the position.
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) b;
        List<BundleItem> list = this.items;
        // The item is chosen by the holder's current binding position rather than by the parameter
        // i.
        BundleItem item = list.get(itemViewHolder.getBindingAdapterPosition());
        NeedHelpDrawerBinding binding = itemViewHolder.binding;
        TextView textView = (TextView) binding.privacyPolicyText;
        BundleItem itemData = item;
        textView.setText(item.getTitle().trim());
        // Picasso loads the item's image URL, resized by fit() to the target view, and shows the
        // placeholder drawable until the load finishes.
        RequestCreator request = Picasso.get().load(item.getImageUrl());
        request.fit();
        Drawable placeholder = this.context.getResources().getDrawable(R.drawable.infinity_with_confetti);
        request.placeholder(placeholder);
        RoundedImageView others = (RoundedImageView) binding.supportText;
        // A null callback means load success or failure is not reported back here.
        request.into(others, null);
        if (this.showBuyNow) {
            binding.reportText.setText(this.context.getString(R.string.buy_now));
        }
        // In compact mode, 8 is View.GONE. Both image dimensions are set from the 30sdp dimension
        // in pixels, and the card's click goes to CompactItemClickListener with this holder.
        if (this.compactMode) {
            ((LinearLayout) binding.scheduleCallText).setVisibility(8);
            others.getLayoutParams().height = (int) this.context.getResources().getDimension(com.intuit.sdp.R.dimen._30sdp);
            others.getLayoutParams().width = (int) this.context.getResources().getDimension(com.intuit.sdp.R.dimen._30sdp);
            CompactItemClickListener onClickListener = new CompactItemClickListener(itemViewHolder);
            ConstraintLayout mainCard = (ConstraintLayout) binding.root;
            mainCard.setOnClickListener(onClickListener);
        } else {
            ((TextView) binding.privacyPolicyText).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        TextView textView3 = (TextView) binding.reportText;
        // The report text's listener gets the adapter and holder, while the faqs text's listener
        // gets the item captured at this bind.
        BuyNowClickListener onClickListener = new BuyNowClickListener(this, itemViewHolder);
        textView3.setOnClickListener(onClickListener);
        ExamClickListener onClickListener2 = new ExamClickListener(this, itemData);
        TextView textView5 = (TextView) binding.faqsText;
        textView5.setOnClickListener(onClickListener2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_buy_together_new, viewGroup, false);
        // i2 is updated before each lookup, so when a lookup fails it holds the id of the missing
        // view.
        int i2 = R.id.LLplans;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
        if (linearLayout != null) {
            i2 = R.id.cardv;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i2);
            if (cardView != null) {
                i2 = R.id.ivPackageImg;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i2);
                if (roundedImageView != null) {
                    i2 = R.id.mainCard;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i2);
                    if (constraintLayout != null) {
                        i2 = R.id.tvExplore;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView != null) {
                            i2 = R.id.tvPackTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                            if (textView2 != null) {
                                i2 = R.id.tvViewPlans;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                if (textView3 != null) {
                                    // This is built only when all six child views were found, with
                                    // the inflated CardView as root.
                                    NeedHelpDrawerBinding binding = new NeedHelpDrawerBinding((CardView) inflate, linearLayout, roundedImageView, constraintLayout, textView, textView2, textView3);
                                    ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
                                    itemViewHolder.binding = binding;
                                    return itemViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing id is put into the exception message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The search screen's name for compactMode (CourseSearchFragment's exam list). */
    public boolean getDataLoaded() {
        return compactMode;
    }

    /**
     * Only the field changes; no notify call is made, so rows that are already bound keep their
     * old look until they rebind.
     */
    public void setDataLoaded(boolean compact) {
        compactMode = compact;
    }
}
