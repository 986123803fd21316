/*
 * Shows a list of strings as tappable chips with a single selection held in selectedIndex, where
 * -1 means nothing is selected. A chip tap stores its position, rebinds every row through
 * notifyDataSetChanged so only that chip is selected, and then reports the position to the
 * listener. Each row is inflated from tv_dynamic_dialog and wrapped in an AddMoreCoursesBinding
 * around its tvEasy text view. isLarge chooses a chip width of _60sdp, or otherwise a _35sdp
 * square.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.AddMoreCoursesBinding;

import java.util.ArrayList;
import java.util.List;

public final class TextChipAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ItemClickListener listener;
    public final List<String> items;

    public final boolean isLarge;
    /**
     * Starts at -1, which matches no row, so every chip is first bound unselected.
     */
    public int selectedIndex = -1;

    public TextChipAdapter(FragmentActivity context, ItemClickListener listener, ArrayList<String> items, boolean large) {
        this.context = context;
        this.items = items;
        this.isLarge = large;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root gets no layout params from the RecyclerView at
        // this point.
        View viewI = LayoutInflater.from(context).inflate(R.layout.tv_dynamic_dialog, null, false);
        int id = R.id.tvEasy;
        TextView tvEasy = (TextView) ViewBindings.findChildViewById(viewI, id);
        if (tvEasy != null) {
            LinearLayout rootLayout = (LinearLayout) viewI;
            AddMoreCoursesBinding binding = new AddMoreCoursesBinding(rootLayout, tvEasy, 2);
            TextChipViewHolder textChipViewHolder = new TextChipViewHolder(rootLayout);
            textChipViewHolder.binding = binding;
            return textChipViewHolder;
        }
        String missingId = viewI.getResources().getResourceName(id);
        // The exception names the resource id of the missing text view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextChipViewHolder holder = (TextChipViewHolder) viewHolder;
        holder.binding.textView.setText(items.get(i));

        AddMoreCoursesBinding binding = holder.binding;
        // Selection is set on every bind because recycled holders would otherwise keep another
        // row's state.
        if (selectedIndex == i) {
            binding.textView.setSelected(true);
        } else {
            binding.textView.setSelected(false);
        }

        if (isLarge) {
            // The cast needs the text view's parent to be a LinearLayout, and only the width is
            // changed, so height comes from the layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.textView.getLayoutParams();
            layoutParams.width = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._60sdp);
            binding.textView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.textView.getLayoutParams();
            layoutParams.width = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._35sdp);
            layoutParams.height = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._35sdp);
            binding.textView.setLayoutParams(layoutParams);
        }

        ((LinearLayout) binding.rootLayout).setOnClickListener(new TextChipClickListener(this, i));
    }

    public final class TextChipViewHolder extends RecyclerView.ViewHolder {
        public AddMoreCoursesBinding binding;

        public TextChipViewHolder(View view) {
            super(view);
        }
    }


    /** A tap on a chip selects it and tells the screen which one. */
    public static final class TextChipClickListener implements View.OnClickListener {
        /**
         * The position is the one captured at bind time.
         */
        public final TextChipAdapter adapter;
        public final int position;

        public TextChipClickListener(TextChipAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            adapter.selectedIndex = position;
            // A full rebind clears the old selection, which the adapter does not track separately.
            adapter.notifyDataSetChanged();
            // The listener may be null, and then the tap only changes the selection.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }
}
