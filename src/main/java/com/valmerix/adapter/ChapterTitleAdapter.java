/*
 * Shows one row per chapter with its title and test count, bolds the row at selectedIndex and
 * passes taps on as positions to an ItemClickListener. Rows are counted from the map, but their
 * text is read from titles by position. onCreateViewHolder builds each row's binding by hand and
 * keeps the row out of recycling. A second constructor lets a screen pass a ChapterPickCallback
 * lambda in place of an ItemClickListener.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ItemChapterTitleBinding;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChapterTitleAdapter extends RecyclerView.Adapter {
    /**
     * Maps a chapter title to its tests; only its size and lookups by title are used here.
     */
    public final HashMap<String, ArrayList<Test>> testsByChapter;
    public final ItemClickListener listener;
    public final List<String> titles;
    /**
     * Row position drawn in bold; a value that matches no position, such as -1, leaves every row
     * in the regular face.
     */
    public final int selectedIndex;
    public final Typeface typeface;

    public static final class ChapterTitleViewHolder extends RecyclerView.ViewHolder {
        public ItemChapterTitleBinding binding;
        public ChapterTitleViewHolder(View view) {
            super(view);
        }
    }


    public ChapterTitleAdapter(HashMap testsByChapter, ArrayList titles, Context context, int selectedIndex, ItemClickListener itemClickListener) {
        this.testsByChapter = testsByChapter;
        this.listener = itemClickListener;
        this.titles = titles;
        this.selectedIndex = selectedIndex;
        // The bold font is loaded from assets once per adapter and shared by every bound row.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lato_bold.ttf");
    }

    @Override
    public final int getItemCount() {
        // Row count comes from the map while text comes from titles, so titles must hold at least
        // as many entries as the map or titles.get(position) throws IndexOutOfBoundsException.
        return testsByChapter.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so with setIsRecyclable(false)
        // no row view is handed to a different position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChapterTitleViewHolder chapterTitleViewHolder = (ChapterTitleViewHolder) viewHolder;
        chapterTitleViewHolder.binding.title.setText((CharSequence) titles.get(position));
        // A title missing from the map gives null, and the count view then keeps whatever text the
        // layout gave it.
        ArrayList<Test> testList = this.testsByChapter.get(titles.get(position));
        ItemChapterTitleBinding binding = chapterTitleViewHolder.binding;
        if (testList != null) {
            binding.contentCount.setText("" + this.testsByChapter.get(titles.get(position)).size());
        }
        // The selected chapter is shown in bold
        if (position == this.selectedIndex) {
            // The typeface is only ever set here, never set back, so keeping rows out of recycling
            // stops a reused bold view from staying bold at another position.
            binding.contentCount.setTypeface(this.typeface);
            binding.title.setTypeface(this.typeface);
        }
        // A fresh listener on each bind captures this position as a fixed int.
        binding.container.setOnClickListener(new ChapterClickListener(this, position));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_title, parent, false);
        int viewId = R.id.tvContentCount;
        TextView contentCountView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
        if (contentCountView != null) {
            viewId = R.id.tvTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (titleView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                ChapterTitleViewHolder viewHolder =  new ChapterTitleViewHolder(linearLayout);
                viewHolder.binding = new ItemChapterTitleBinding(linearLayout, linearLayout, contentCountView, titleView, 1);
                viewHolder.setIsRecyclable(false);
                return viewHolder;
            }
        }
        // viewId still holds the id whose lookup failed, so the message names the first missing
        // child, tvContentCount if both are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }



    /** A tap on a chapter title hands its position to the screen. */
    public static final class ChapterClickListener implements View.OnClickListener {
        public final ChapterTitleAdapter adapter;
        public final int position;

        public ChapterClickListener(ChapterTitleAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }

    // Screens that hand the chapter pick over as a lambda.

    /** A picked chapter's position (and the tapped row). */
    public interface ChapterPickCallback {
        void onChapterPicked(int chapterPosition, View view);
    }

    /**
     * Wraps the lambda in an ItemClickListener and delegates to the other constructor. Both
     * overloads take an interface in the last slot, so a bare null there needs a cast to compile.
     * A null pickCallback fails only on the first tap, not here.
     */
    public ChapterTitleAdapter(HashMap testsByChapter, ArrayList titles, Context context, int selectedIndex, ChapterPickCallback pickCallback) {
        this(testsByChapter, titles, context, selectedIndex, new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                pickCallback.onChapterPicked(position, view);
            }
        });
    }
}
