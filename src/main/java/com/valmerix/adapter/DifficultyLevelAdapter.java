/*
 * Lists difficulty labels as radio-button rows in a RecyclerView and lets the user pick one. Each
 * bind sets the row text from levels and attaches a fresh DifficultyCheckedListener, which reads
 * and updates selectedButton here so that checking one row unchecks the previous one, then
 * notifies callback. Rows are inflated and their views looked up by hand in onCreateViewHolder.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.DynamicTestActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.QuotesBinding;

import java.util.ArrayList;

public final class DifficultyLevelAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    public final ArrayList<String> levels;
    public final Activity activity;
    public final ItemClickListener callback;
    /**
     * The one checked button across all rows, or null before the first pick; written only by
     * DifficultyCheckedListener.
     */
    public RadioButton selectedButton = null;

    public DifficultyLevelAdapter(Activity activity2, ArrayList arrayList, ItemClickListener difficultyLevelCallback) {
        this.activity = activity2;
        this.levels = arrayList;
        this.callback = difficultyLevelCallback;
    }

    @Override
    public final int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DifficultyLevelViewHolder difficultyLevelViewHolder = (DifficultyLevelAdapter.DifficultyLevelViewHolder) holder;
        // The listener set below replaces whatever the recycled row had, so the reported position
        // matches the label set here.
        QuotesBinding quotesBinding = difficultyLevelViewHolder.binding;
        ((RadioButton) quotesBinding.quotesText).setText(levels.get(position));
        ((RadioButton) quotesBinding.quotesText).setOnCheckedChangeListener(new DifficultyCheckedListener(this, difficultyLevelViewHolder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_view_difficulty_level, recyclerView, false);
        LinearLayout layout = (LinearLayout) inflate;
        // viewId is updated before each lookup so the exception below names whichever required
        // view is missing; for example, a found rbDifficultyLevel but a missing rgLevel reports
        // rgLevel.
        int viewId = R.id.rbDifficultyLevel;
        RadioButton button = (RadioButton) ViewBindings.findChildViewById(inflate, viewId);
        if (button != null) {
            viewId = R.id.rgLevel;
            if ((RadioGroup) ViewBindings.findChildViewById(inflate, viewId) != null) {
                // The radio group is only checked for presence; the binding keeps the root layout
                // and the button.
                QuotesBinding binding = new QuotesBinding(layout, button, 0);
                return new DifficultyLevelViewHolder(binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final static class DifficultyLevelViewHolder extends RecyclerView.ViewHolder {
        public final QuotesBinding binding;

        public DifficultyLevelViewHolder(QuotesBinding quotesBinding) {
            super(quotesBinding.rootView);
            this.binding = quotesBinding;
        }
    }
}
