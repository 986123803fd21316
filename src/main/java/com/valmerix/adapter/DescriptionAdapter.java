/*
 * Shows each given text line as one RecyclerView row, the whole row being a single TextView with a
 * bullet in front.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

import java.util.List;

/** The lines describing a plan (its specialities, on PackageCoursesAdapter's card), one per row. */
public final class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.LineViewHolder> {
    public final Activity activity;
    public final List<String> lines;

    public DescriptionAdapter(Activity activity, List<String> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return lines == null ? 0 : lines.size();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must itself be a TextView, because the inflated view is cast to one
        // and kept as the holder's only view.
        return new LineViewHolder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_description_line, parent, false));
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        // Only a bullet and space are put in front of the line, so an empty line still shows a
        // lone bullet.
        holder.text.setText("\u2022 " + lines.get(position));
    }

    public static final class LineViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public LineViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
