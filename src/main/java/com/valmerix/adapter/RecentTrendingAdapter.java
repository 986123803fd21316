/*
 * Shows each string of a list as one text row. Taps on a row's text are handled by a
 * MultiActionClickListener2 built with the code 5, this adapter and the row's holder.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiActionClickListener2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;

import java.util.ArrayList;

public final class RecentTrendingAdapter extends RecyclerView.Adapter {
    public final ItemClickListener callback;
    public final ArrayList<String> items;

    public final class RecentTrendingViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public RecentTrendingViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvCourseCategory);
            LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.llCourseCategory);
        }

    }

    public RecentTrendingAdapter(ArrayList<String> arrayList, ItemClickListener callback2) {
        this.items = arrayList;
        this.callback = callback2;
    }

    @Override
    public final int getItemCount() {
        ArrayList<String> arrayList = this.items;
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        RecentTrendingViewHolder recentTrendingViewHolder = (RecentTrendingViewHolder) viewHolder;
        // A null entry is displayed as the text "null", because StringBuilder appends that word
        // for a null string.
        String str = this.items.get(i);
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        recentTrendingViewHolder.titleView.setText(sb.toString());
        // A new listener is attached on every bind, replacing the one left from the row's previous
        // item.
        recentTrendingViewHolder.titleView.setOnClickListener(new MultiActionClickListener2(5,this,recentTrendingViewHolder));
    }

    @NonNull
    @Override
    public final RecentTrendingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params. The RecyclerView then adds the row itself.
        return new RecentTrendingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_recent_tending, viewGroup, false));
    }
}
