package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.SubListClickListener;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ContentItem2;

import java.util.ArrayList;

/**
 * Lists tests as rows that show only a title, and reports taps by position. onCreateViewHolder
 * inflates the test row, keeps its title view and attaches one TestItemClickListener per holder,
 * so the listener is set once per row rather than on every bind. onBindViewHolder only sets the
 * title. On a tap, the holder's position at click time goes to the listener passed to the
 * constructor. Because a SubListClickListener is stored in the ItemClickListener field, it must be
 * an ItemClickListener.
 */
public final class TestListAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<ContentItem2> tests;
    public final ItemClickListener listener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public TestListAdapter2(Context context2, ArrayList<ContentItem2> arrayList, SubListClickListener subListClickListener) {
        this.context = context2;
        this.tests = arrayList;
        this.listener = subListClickListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<ContentItem2> arrayList = this.tests;
        // A null list counts as zero rows, so onBindViewHolder never indexes it.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder courseViewHolder = (ViewHolder) holder;
        ContentItem2 parentContentItem = this.tests.get(i);
        // Only the title is rebound. The click listener stays with the holder, so recycling needs
        // no new listener.
        courseViewHolder.title.setText(parentContentItem.getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.itemviewtest_new, viewGroup, false);
        ViewHolder courseViewHolder = new ViewHolder(itemView);
        courseViewHolder.title = (TextView) itemView.findViewById(R.id.tvQuizTitle);
        // The listener holds the holder instead of a fixed position, so it stays correct after the
        // row is recycled for another item.
        itemView.setOnClickListener(new TestItemClickListener(this, courseViewHolder));
        return courseViewHolder;
    }

    /** A tap on a test row hands the row's current position to the screen. */
    public static final class TestItemClickListener implements View.OnClickListener {
        public final TestListAdapter2 adapter;
        public final ViewHolder holder;

        public TestItemClickListener(TestListAdapter2 adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (adapter.listener != null) {
                // The position is read when the tap happens and is passed on unchecked. If the row
                // has no current position, the listener receives NO_POSITION (-1).
                adapter.listener.onItemClick(holder.getBindingAdapterPosition(), view);
            }
        }
    }
}
