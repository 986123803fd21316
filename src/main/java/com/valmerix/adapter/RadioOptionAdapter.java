/*
 * Lists the names of LeaderboardEntry2 options as radio buttons, one per row. options and
 * optionCallback are public and assigned from outside, and getItemCount reads options without a
 * null check while bind skips null or empty lists. A tap on a row's root layout goes to
 * MultiActionClickListener2 with the code 3, the adapter and the holder.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.AttemptBinding;
import com.valmerix.datamodels.LeaderboardEntry2;

import java.util.ArrayList;

public final class RadioOptionAdapter extends RecyclerView.Adapter {
    public ArrayList<LeaderboardEntry2> options;
    public ItemClickListener optionCallback;

    public static final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
        public AttemptBinding binding;

        public RadioOptionViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RadioOptionViewHolder radioOptionViewHolder = (RadioOptionViewHolder) viewHolder;
        ArrayList<LeaderboardEntry2> options = this.options;
        // After this guard the radio button gets the option's name and is made focusable. The
        // click listener goes on binding.image, which is the row root itself.
        if (options == null || options.size() == 0) {
            return;
        }
        ((RadioButton) radioOptionViewHolder.binding.attemptText).setText(options.get(position).getName());
        ((RadioButton) radioOptionViewHolder.binding.attemptText).setFocusableInTouchMode(true);
        ((RadioButton) radioOptionViewHolder.binding.attemptText).setFocusable(true);
        ((RelativeLayout) radioOptionViewHolder.binding.image).setOnClickListener(new com.valmerix.Course.MultiActionClickListener2(3, this, radioOptionViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_radio_new, parent, false);
        RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
        int viewId = R.id.rbOption;
        // A missing rbOption view throws here with its resource name instead of failing later.
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, viewId);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
        }
        // The row's RelativeLayout is passed both as root and as image, so clicks set in bind land
        // on the whole row.
        AttemptBinding attemptBinding = new AttemptBinding(1, radioButton, relativeLayout, relativeLayout);
        RadioOptionViewHolder radioOptionViewHolder = new RadioOptionViewHolder(relativeLayout);
        radioOptionViewHolder.binding = attemptBinding;
        return radioOptionViewHolder;
    }
}
