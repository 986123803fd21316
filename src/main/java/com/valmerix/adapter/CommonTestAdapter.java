/*
 * Shows quiz entries as cards in a RecyclerView. onCreateViewHolder inflates the item layout and
 * wraps its required children in a ReferralCodeBinding. onBindViewHolder copies one QuizItem2's
 * title, question count and duration into that binding and attaches a click listener that carries
 * the quiz. The row count comes from the itemCount field, not from the list, so the list shows
 * nothing until a caller sets itemCount and then calls refreshItems.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ReferralCodeBinding;
import com.valmerix.datamodels.QuizItem2;

import java.util.ArrayList;

public final class CommonTestAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<QuizItem2> items;
    /**
     * Number of rows reported to the RecyclerView; starts at 0 and is not tied to items.size(), so
     * it must stay no larger than the list or items.get(position) throws
     * IndexOutOfBoundsException.
     */
    public int itemCount;

    public CommonTestAdapter(FragmentActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonTestViewHolder holder2 = (CommonTestViewHolder) holder;
        QuizItem2 quiz = this.items.get(position);
        ReferralCodeBinding referralCodeBinding = holder2.binding;
        ((TextView) referralCodeBinding.tvShareCode).setText(quiz.getTitle());
        ((TextView) referralCodeBinding.viewSeparator).setText(quiz.getQuestionCount() + " Ques");
        ((TextView) referralCodeBinding.tvLearnEarn).setText(("" + quiz.getDuration() + " mins"));
        ((CardView) referralCodeBinding.tvCopyCode).setOnClickListener(new CommonTestClickListener(this, quiz));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_class_common_test, recyclerView, false);
        // i2 always holds the id of the lookup in progress, so when any lookup returns null the
        // exception at the end names that missing view.
        int i2 = R.id.ivIconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
        if (imageView != null) {
            CardView cardView = (CardView) inflate;
            i2 = R.id.tvDuration;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                i2 = R.id.tvQuizTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView2 != null) {
                    i2 = R.id.tvScore;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView3 != null) {
                        i2 = R.id.tvTotalQuestion;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView4 != null) {
                            // Reached only when every looked-up child exists; the inflated root
                            // itself is the CardView.
                            return new CommonTestViewHolder(new ReferralCodeBinding(cardView, imageView, cardView, textView, textView2, textView4, 1));
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public static final class CommonTestViewHolder extends RecyclerView.ViewHolder {
        public final ReferralCodeBinding binding;

        public CommonTestViewHolder(ReferralCodeBinding referralCodeBinding) {
            super((CardView) referralCodeBinding.root);
            this.binding = referralCodeBinding;
        }
    }
    // The leaderboard builds the list from its host context and redraws it once itemCount is set.
    public CommonTestAdapter(android.content.Context context, ArrayList items) {
        // The cast means a context that is not a FragmentActivity fails here with
        // ClassCastException.
        this((FragmentActivity) context, items);
    }

    public final void refreshItems() {
        // Redraws every row; the adapter does not notify on its own when itemCount or items
        // change, so callers need this afterwards.
        notifyDataSetChanged();
    }
}
