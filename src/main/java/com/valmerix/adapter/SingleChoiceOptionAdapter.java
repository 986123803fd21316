/*
 * Renders a list of strings as a single-choice radio list. selectedIndex starts at 0, so the first
 * option is checked before any tap. onBindViewHolder checks the radio button and bolds the label
 * only for the row at selectedIndex. A tap handled by RadioOptionClickListener stores the tapped
 * position, rebinds every row through notifyDataSetChanged so only that row stays checked, then
 * reports the position to the listener. Rows use a ReportUserDialogBinding assembled by hand from
 * the inflated layout.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ReportUserDialogBinding;

import java.util.ArrayList;

public final class SingleChoiceOptionAdapter extends RecyclerView.Adapter {

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public ReportUserDialogBinding binding;

        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final ArrayList<String> options;
    public final Activity activity;
    public final ItemClickListener listener;
    /**
     * Index of the checked row, 0 before any tap; a value outside the list leaves every row
     * unchecked.
     */
    public int selectedIndex = 0;

    public SingleChoiceOptionAdapter(Activity activity, ArrayList<String> options, ItemClickListener listener) {
        this.activity = activity;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_radio_dialog, parent, false);
        LinearLayout layout = (LinearLayout) view;
        // missingId tracks the id last looked up, so the thrown message names the first required
        // view not found, checking the radio button before the option text.
        int missingId = R.id.rbOption;
        RadioButton rbOption = (RadioButton) ViewBindings.findChildViewById(view, missingId);
        if (rbOption != null) {
            missingId = R.id.tvOption;
            TextView tvOption = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvOption != null) {
                ReportUserDialogBinding binding = new ReportUserDialogBinding(layout, layout, rbOption, tvOption, 2);

                // The root layout doubles as the holder's item view.
                OptionViewHolder vh = new OptionViewHolder(layout);
                vh.binding = binding;

                return vh;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        // Label, check state, click listener and typeface are all set on every bind, since
        // recycled rows carry the previous option's state.
        String option = options.get(position);

        ((TextView) holder.binding.cancelButton).setText(option);
        ((RadioButton) holder.binding.reportButton).setChecked(position == selectedIndex);

        ((View) holder.binding.userInput).setOnClickListener(new RadioOptionClickListener(this, holder));

        // Both branches set a typeface, so a recycled row that was bold returns to regular. The
        // font file is loaded from the app's assets on each bind.
        if(position == selectedIndex) {
            ((TextView) holder.binding.cancelButton).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_bold.ttf"));
        } else {
            ((TextView) holder.binding.cancelButton).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_regular.ttf"));
        }
    }

    @Override
    public final int getItemCount() {
        // A null option list gives zero rows.
        return options == null ? 0 : options.size();
    }


    /** A tap on an option selects it (one at a time) and tells the screen which one. */
    public static final class RadioOptionClickListener implements View.OnClickListener {
        public final SingleChoiceOptionAdapter adapter;
        public final OptionViewHolder holder;

        public RadioOptionClickListener(SingleChoiceOptionAdapter adapter, OptionViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Taps on a row that is being removed report NO_POSITION and are ignored.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // For example, with options A, B and C and B selected, tapping C sets selectedIndex to
            // 2. The full rebind unchecks B and restores its regular font, then checks and bolds
            // C, and the listener receives 2 with the tapped view.
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }
}
