/*
 * Fills a horizontal list of tests, each showing its title, question count and duration, and turns
 * the last list position into a "view all" tile instead of a test. Taps on any row, the tile
 * included, reach the listener given at construction with the row's current position, so the
 * listener tells the tile apart by its position.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;

public final class HorizontalTestAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final ItemClickListener listener;
  public final ArrayList<Test> tests;


  public HorizontalTestAdapter(Context context, ArrayList<Test> tests, ItemClickListener listener) {
    this.context = context;
    this.tests = tests;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    if (tests == null)
      return 0;
    else
      return tests.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder rvholder, final int position) {
    HorizontalTestViewHolder holder = (HorizontalTestViewHolder) rvholder;
    // The final element of tests is never drawn as a test. For example, with 4 tests, positions 0
    // to 2 show tests and position 3 shows only the tile.
    if (position == tests.size() - 1) {
      // INVISIBLE keeps the card's layout space, so the tile row keeps the size of a test row.
      holder.card.setVisibility(View.INVISIBLE);
      holder.viewAll.setVisibility(View.VISIBLE);
    } else {
      // Restores the card and hides the tile, since a holder last used for the tile may be rebound
      // to a test.
      holder.card.setVisibility(View.VISIBLE);
      holder.viewAll.setVisibility(View.GONE);
      final Test test = tests.get(position);
      holder.title.setText(test.getTitle());
      // For example, 20 questions show "20 Ques".
      holder.totalQuestions.setText(test.getQuestionCount()+" Ques");
      // Durations of 518400 or more, or tests flagged untimed, count as untimed.
      if(test.isNoTimeLimit() || test.getTotalTime() >= 518400)
      {
        holder.duration.setText("Time: No Limit");
      }
      else
      {
        // For example, a total time of 45 shows "45 mins".
        holder.duration.setText(test.getTotalTime()+" mins");
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with the adapter's context and attachToRoot false, so RecyclerView can attach the
    // row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_view_horizontal_test, parent, false);
    HorizontalTestViewHolder testHolder = new HorizontalTestViewHolder(view);
    testHolder.title = (TextView) view.findViewById(R.id.tvQuizTitle);
    testHolder.duration = (TextView) view.findViewById(R.id.tvDuration);
    testHolder.totalQuestions = (TextView) view.findViewById(R.id.tvTotalQuestion);
    TextView score = (TextView) view.findViewById(R.id.tvScore);
    testHolder.card = (CardView) view.findViewById(R.id.mCardView);
    testHolder.viewAll = (LinearLayout) view.findViewById(R.id.llViewAll);
    // One listener per holder is enough, because it reads the position from the holder when
    // tapped.
    view.setOnClickListener(new TestItemClickListener(this, testHolder));
    return testHolder;
  }

  public static final class HorizontalTestViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView duration;
    public TextView totalQuestions;
    public CardView card;
    public LinearLayout viewAll;

    public HorizontalTestViewHolder(View itemView) {
      super(itemView);
    }
  }

    /** A tap on a test row hands the row's current position to the screen. */
    public static final class TestItemClickListener implements View.OnClickListener {
        public final HorizontalTestAdapter adapter;
        public final HorizontalTestViewHolder holder;

        public TestItemClickListener(HorizontalTestAdapter adapter, HorizontalTestViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (adapter.listener != null) {
                // Reading the position when tapped means it reflects moves since the last bind.
                adapter.listener.onItemClick(holder.getBindingAdapterPosition(), view);
            }
        }
    }
}
