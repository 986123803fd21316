/*
 * Shows a list of Content items as cards, each with only its title. A tap passes the row's current
 * position and the tapped view to the ItemClickListener given at construction, and the screen acts
 * on it. The list is read on every bind, so changes appear after a notify call.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Content;

import java.util.List;

/**
 * Recommended documents and videos: one card a Content with its title; a tap hands the row's
 * position to the screen's ItemClickListener, which opens the content.
 */
public final class ContentAdapter2 extends RecyclerView.Adapter<ContentAdapter2.ContentViewHolder> {
    public final Activity activity;
    public final ItemClickListener callback;
    public final List<Content> contents;

    public ContentAdapter2(Activity activity, ItemClickListener callback, List<Content> contents) {
        this.activity = activity;
        this.callback = callback;
        this.contents = contents;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero cards.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public final void onBindViewHolder(ContentViewHolder holder, int position) {
        Content content = contents.get(position);
        holder.title.setText(content.getTitle());
        // The position is read when tapped, not when bound, so a card that has moved since binding
        // reports where it is now.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(holder.getBindingAdapterPosition(), v));
    }

    @Override
    public final ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_view_new_content, parent, false);
        return new ContentViewHolder(itemView);
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ContentViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvContentTitle);
        }
    }
}
