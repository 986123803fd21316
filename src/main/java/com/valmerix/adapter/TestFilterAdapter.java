/*
 * Lists filter options as checkable rows with an optional lock icon. onCreateViewHolder inflates
 * the row, checks that the lock image and the checked text view exist, and wraps them in a
 * binding. onBindViewHolder copies each item's title and checked flag to the row, shows the lock
 * only on locked items when hideLocked is false, and attaches a FilterItemClickListener. The
 * listener toggles the item's checked flag in the shared list, updates the row and passes the
 * position to the screen's listener.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ItemTestFilterDiscussBinding;
import com.valmerix.datamodels.FilterItem;

import java.util.List;

public final class TestFilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FilterItem> items;
    public boolean hideLocked;

    public ItemClickListener listener;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemTestFilterDiscussBinding binding;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        // There is no null check here, so items must be set to a non-null list before the adapter
        // is attached.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FilterItem filterItem = this.items.get(i);
        ((CheckedTextView) viewHolder.binding.tvTestFilter).setText(filterItem.getTitle());
        // Both states are set explicitly, so a recycled row does not keep the check mark of its
        // earlier item.
        if (filterItem.isChecked()) {
            ((CheckedTextView) viewHolder.binding.tvTestFilter).setChecked(true);
        } else {
            ((CheckedTextView) viewHolder.binding.tvTestFilter).setChecked(false);
        }
        ((CheckedTextView) viewHolder.binding.tvTestFilter).setOnClickListener(new FilterItemClickListener(this, viewHolder, i));
        // 8 is View.GONE and 0 is View.VISIBLE. A locked item shows the lock only when hideLocked
        // is false. An unlocked item, or any item when hideLocked is true, hides it.
        if (!filterItem.isLocked() || this.hideLocked) {
            ((ImageView) viewHolder.binding.ivLocked).setVisibility(8);
        } else {
            ((ImageView) viewHolder.binding.ivLocked).setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with a null parent, so layout parameters declared on the row's root
        // element are not applied.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_test_filter_discuss, (ViewGroup) null, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        RelativeLayout relativeLayout = (RelativeLayout) itemView;
        int viewId = R.id.ivLocked;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (imageView != null) {
            viewId = R.id.tvTestFilter;
            CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(itemView, viewId);
            if (checkedTextView != null) {
                viewHolder.binding = new ItemTestFilterDiscussBinding(relativeLayout, imageView, checkedTextView, 1);
                return viewHolder;
            }
        }
        // viewId holds the id last looked up, so the message names the first required view that is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    /** A tap on a filter row checks or unchecks it and hands its position to the screen. */
    public static final class FilterItemClickListener implements View.OnClickListener {
        public final TestFilterAdapter adapter;
        public final ViewHolder holder;
        /**
         * The position is fixed at bind time, so items that move in the list must be rebound
         * before the next tap, or the wrong item toggles.
         */
        public final int position;

        public FilterItemClickListener(TestFilterAdapter adapter, ViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            FilterItem item = adapter.items.get(position);
            // The model item is flipped as well as the view, so a later rebind shows the same
            // state. For example, an unchecked item becomes checked after one tap and unchecked
            // after the second.
            item.checked = !item.isChecked();
            holder.binding.tvTestFilter.setChecked(item.checked);
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }

    /** hideLocked: an enrolled user sees no lock on any row. */
    public TestFilterAdapter(Context context, List<FilterItem> items, boolean hideLocked, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.hideLocked = hideLocked;
        this.listener = listener;
    }
}
