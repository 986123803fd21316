/*
 * Lists the chapters of a course as numbered cards showing the chapter name and either its
 * subtopic count or its test count. courses, context, indexFormat and courseId are public fields
 * not set in this class, so the caller must assign them before the list is laid out. Each card's
 * click goes to a SubchapterClickListener that holds this adapter and the row's position and reads
 * courses, courseId and context from it.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.LayoutPackageDetailBinding;
import com.valmerix.datamodels.Course;

import java.text.DecimalFormat;
import java.util.List;

public final class SubchapterAdapter extends RecyclerView.Adapter {
    public List<Course> courses;
    public Context context;
    public DecimalFormat indexFormat;
    public String courseId;

    public final class SubchapterViewHolder extends RecyclerView.ViewHolder {
        public LayoutPackageDetailBinding binding;
        public SubchapterViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubchapterViewHolder h = (SubchapterViewHolder) holder;
        Course item = courses.get(position);
        // Numbers are 1-based: the first row formats 1 through indexFormat.
        String str = indexFormat.format(position+1);
        ((TextView) h.binding.tvChapterName).setText(""+item.getName());
        ((TextView) h.binding.tvChapterNumber).setText(str);
        // Subtopics take precedence: a chapter with 3 subtopics and 5 tests reads "3 subtopics",
        // and only a subtopic count of zero or less falls back to tests.
        if(item.getSubtopicCount()>0) {
            ((TextView) h.binding.tvTestCount).setText(item.getSubtopicCount()+" subtopics");
        } else {
            ((TextView) h.binding.tvTestCount).setText(item.getTestCount()+" tests");
        }
        ((CardView) h.binding.cardView).setOnClickListener(new SubchapterClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater applies no layout_* attributes from the
        // card's root.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_subchapter3, null, false);
        // Each of the four children is looked up in turn, and i holds the id last tried, so the
        // exception names the first one missing.
        int i = R.id.ivNext;
        CardView cardView = (CardView) view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tvChapterName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tvChapterNumber;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tvTestCount;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        SubchapterViewHolder holder = new SubchapterViewHolder(cardView);
                        holder.binding = new LayoutPackageDetailBinding(cardView, cardView, imageView, textView, textView2, textView3, 1);
                        return holder;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
