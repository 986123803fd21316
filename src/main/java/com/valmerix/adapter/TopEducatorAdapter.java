/*
 * Binds each educator of the given list to a row of picture, name and description, and caps the
 * row count with visibleCount. Rows are inflated from the parent's context, but images load with
 * the constructor's context. Each bind sets a new MultiActionClickListener carrying action 4, this
 * adapter and the holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.R;
import com.valmerix.datamodels.Educator;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * The store screen's top educators (StoreFragment): picture, name and a line about each; a tap
 * opens the educator's profile (MultiActionClickListener action 4).
 */
public final class TopEducatorAdapter extends RecyclerView.Adapter<TopEducatorAdapter.TopEducatorViewHolder> {
    public final Context context;
    public final ArrayList<Educator> educators;
    /** Rows shown; the store shows five until "view all" raises it to the whole list. */
    public int visibleCount = Integer.MAX_VALUE;

    public TopEducatorAdapter(Context context, ArrayList<Educator> educators) {
        this.context = context;
        this.educators = educators;
    }

    @Override
    public int getItemCount() {
        // With 12 educators and visibleCount 5 the list shows 5 rows; with the default
        // Integer.MAX_VALUE it shows all 12. A null list shows none.
        return educators == null ? 0 : Math.min(visibleCount, educators.size());
    }

    @Override
    public TopEducatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopEducatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_educator, parent, false));
    }

    @Override
    public void onBindViewHolder(TopEducatorViewHolder holder, int position) {
        Educator educator = educators.get(position);
        holder.name.setText(educator.getName());
        holder.info.setText(educator.getDescription());
        // The line is hidden when the description is null or empty, and set visible otherwise, so
        // a recycled row that hid it shows it again.
        holder.info.setVisibility(TextUtils.isEmpty(educator.getDescription()) ? View.GONE : View.VISIBLE);
        // The same image URL is passed for both URL arguments.
        CommonUtil.loadProfileImage(context, holder.image, educator.getImageUrl(), educator.getImageUrl(), "u", true);
        // A fresh listener is set on every bind, replacing the one a recycled row carried.
        holder.itemView.setOnClickListener(new MultiActionClickListener(4, this, holder));
    }

    public static final class TopEducatorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView info;

        /**
         * Views are looked up once per holder and reused on every later bind.
         */
        public TopEducatorViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivEducatorImage);
            name = view.findViewById(R.id.tvEducatorName);
            info = view.findViewById(R.id.tvEducatorInfo);
        }
    }
}
