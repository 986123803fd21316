/*
 * Shows names as checkable rows, where a tap stores the tapped row's position and rebinds every
 * row so the check mark follows it. When showSelection is false the position is still recorded on
 * each tap, but no row is ever drawn checked.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

import java.util.ArrayList;

/**
 * A list of test or section names with one chosen (marked-for-review tests, a result's sections):
 * the screens keep the choice in selectedPosition; a tap moves it.
 */
public final class SectionFilterAdapter extends RecyclerView.Adapter<SectionFilterAdapter.SectionViewHolder> {
    public final Context context;
    public final ArrayList<String> names;
    /** Whether the chosen row is drawn checked. */
    public final boolean showSelection;
    /**
     * A value of -1 means nothing is chosen yet, so it matches no row and none is checked.
     */
    public int selectedPosition = -1;

    public SectionFilterAdapter(Context context, ArrayList<String> names, boolean showSelection) {
        this.context = context;
        this.names = names;
        this.showSelection = showSelection;
    }

    @Override
    public int getItemCount() {
        // A null names list gives zero rows, so onBindViewHolder never reads it.
        return names == null ? 0 : names.size();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_filter_discuss, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        // The checked state is set on every bind, to false as well as true, so a recycled row that
        // was checked gets cleared.
        holder.name.setChecked(showSelection && position == selectedPosition);
        // The lock icon in the shared row layout is always hidden in this list.
        holder.itemView.findViewById(R.id.ivLocked).setVisibility(View.GONE);
        holder.name.setOnClickListener(v -> {
            // The holder's position at tap time is used instead of the bind-time position, which
            // can be stale once rows shift.
            selectedPosition = holder.getBindingAdapterPosition();
            // The whole list is rebound, so the row that was checked before is unchecked as well.
            notifyDataSetChanged();
        });
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView name;

        public SectionViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvTestFilter);
        }
    }
}
