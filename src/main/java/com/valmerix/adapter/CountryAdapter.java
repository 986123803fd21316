/*
 * Lists countries as rows that show an image, a name, and a tick on the selected country.
 * onCreateViewHolder inflates the country row, checks that its image and text views exist, and
 * wraps them in a binding. onBindViewHolder syncs every item's selected flag from selectedCountry,
 * styles the name bold with a tick or regular without one, loads the image with Picasso and
 * attaches a CountryClickListener. The click listener reads the adapter's listener field only when
 * the row is tapped, and it passes on the position the row holds at that moment.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.DialogDynamicTestDemoBinding;
import com.valmerix.datamodels.CountryItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class CountryAdapter extends RecyclerView.Adapter {
    public Activity context;
    public ArrayList<CountryItem> countries;
    public String selectedCountry;
    public ItemClickListener listener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public DialogDynamicTestDemoBinding binding;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<CountryItem> list = this.countries;
        // A null list counts as zero rows, so onBindViewHolder is not called for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ArrayList<CountryItem> list = this.countries;
        CountryItem countryItem = list.get(i);
        Context context = this.context;
        // Both typefaces are created from the assets on every bind, and one of them is chosen
        // below from the item's selected flag.
        Typeface boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/lato_black.ttf");
        Typeface regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");
        // Every item whose code matches selectedCountry, ignoring case, is marked selected. Items that
        // do not match are unselected.
        String selected = this.selectedCountry;
        // TextUtils.isEmpty is true for null or "", so with no selected code the loop is skipped
        // and every item keeps whatever selected flag it already had.
        if (!TextUtils.isEmpty(selected)) {
            // The loop updates all items, not just the bound one, so rows bound later already
            // carry the right flag. Binding n rows costs n times n comparisons.
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setSelected(list.get(j).getCode().equalsIgnoreCase(selected));
            }

        }
        if (countryItem.isSelected()) {
            viewHolder.binding.messageText.setTypeface(boldTypeface);
            // The tick goes in the third slot, which is the end (right) drawable of
            // setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom).
            viewHolder.binding.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick_20dp, 0);
        } else {
            viewHolder.binding.messageText.setTypeface(regularTypeface);
            // Passing all zeros removes the drawables, so a recycled row that showed a tick loses
            // it.
            viewHolder.binding.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        viewHolder.binding.messageText.setText(countryItem.getName());
        // With no image URL no request is made, and any pending request and image of an earlier
        // country are cleared from the recycled row.
        if (!TextUtils.isEmpty(countryItem.getImageUrl())) {
            com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(countryItem.getImageUrl());
            // fit() waits until the image view is measured and scales the image to its bounds.
            // centerInside keeps the whole image visible inside those bounds.
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.into((RoundedImageView) viewHolder.binding.titleText, null);
        } else {
            com.squareup.picasso.Picasso.get().cancelRequest((RoundedImageView) viewHolder.binding.titleText);
            ((RoundedImageView) viewHolder.binding.titleText).setImageDrawable(null);
        }
        ((LinearLayout) viewHolder.binding.okayButton).setOnClickListener(new CountryClickListener(this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_view_country, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        LinearLayout linearLayout = (LinearLayout) itemView;
        int viewId = R.id.ivCountry;
        // The required views are checked in order, and viewId always holds the id last looked up.
        // If ivCountry is found but tvCountry is not, the exception names tvCountry.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (roundedImageView != null) {
            viewId = R.id.tvCountry;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (textView != null) {
                viewHolder.binding = new DialogDynamicTestDemoBinding(linearLayout, linearLayout, roundedImageView, textView, 3);
                return viewHolder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    /** A tap on a country row hands the row's current position to the screen's listener. */
    public static final class CountryClickListener implements android.view.View.OnClickListener {
        public final CountryAdapter adapter;
        public final ViewHolder holder;

        public CountryClickListener(CountryAdapter adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(android.view.View view) {
            // getBindingAdapterPosition gives NO_POSITION when the row has no current adapter
            // position, for example when its item was just removed. Such taps, and taps made while
            // no listener is set, are ignored.
            int position = holder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }
}
