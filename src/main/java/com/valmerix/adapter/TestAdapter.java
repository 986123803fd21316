/*
 * RecyclerView adapter listing Test items in item_view_attach_test rows. Each row is bound through
 * a RewardCouponCardBinding whose field names do not match their roles: earnText shows the title
 * and couponCodeText shows the duration. The showScore flag picks between the user's own score and
 * the average score. A tap on a card goes to SaveMessageClickListener with that test.
 * onCreateViewHolder builds the binding by hand and fails fast if any expected child view is
 * missing.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.RewardCouponCardBinding;
import com.valmerix.datamodels.Test;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so bind must cast each holder to TestViewHolder.
 */
public final class TestAdapter extends RecyclerView.Adapter {
    public final ArrayList<Test> tests;
    public final int viewType;
    public final Activity activity;
    public final boolean showScore;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 7.5 gives "7.5", 3.456 gives
     * "3.46" and 10.0 gives "10".
     */
    public final DecimalFormat scoreFormat = new DecimalFormat("#.##");

    public TestAdapter(FragmentActivity activity, ArrayList<Test> tests, int viewType, boolean showScore) {
        super();
        this.tests = tests;
        this.viewType = viewType;
        this.activity = activity;
        this.showScore = showScore;
        FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as empty instead of failing.
        return (null == tests) ? 0 : tests.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder abstractHolder, int position) {
        final TestViewHolder holder = (TestViewHolder) abstractHolder;
        final Test test = tests.get(position);

        if (showScore) {
            // A zero max score hides the line, so no "x/0" text appears. For example, score 7.5
            // with max 10 shows "Score: 7.5/10".
            if (test.getMaxScore() != 0) {
                holder.binding.learnEarnText.setVisibility(View.VISIBLE);
                String msg = "Score: " + scoreFormat.format(test.getScore()) + "/" + scoreFormat.format(test.getMaxScore());
                holder.binding.learnEarnText.setText(msg);
            } else {
                holder.binding.learnEarnText.setVisibility(View.GONE);
            }
        } else {
            // Without showScore the same layout shows the average, e.g. "Average Score: 6.25/10".
            if (test.getMaxScore() != 0) {
                holder.binding.learnEarnText.setVisibility(View.VISIBLE);
                String msg = "Average Score: " + scoreFormat.format(test.getAverageScore()) + "/" + scoreFormat.format(test.getMaxScore());
                holder.binding.learnEarnText.setText(msg);
            } else {
                holder.binding.learnEarnText.setVisibility(View.GONE);
            }
        }
        holder.binding.earnText.setText(test.getTitle());
        // The question count is shown in couponCodeLayout, cast to TextView, e.g. 25 gives "25
        // Ques".
        String description = test.getQuestionCount() + " Ques";
        ((TextView) holder.binding.couponCodeLayout).setText(description);
        // Very long durations are shown as having no time limit
        if (test.isTimeUnlimited() || test.getDuration() >= 518400)
            holder.binding.couponCodeText.setText(R.string.time_no_limit);
        else {
            // A finite duration is shown in minutes, e.g. 45 gives "45 mins". The 518400 threshold
            // above is inclusive.
            holder.binding.couponCodeText.setText(("" + test.getDuration() + " mins"));
        }

        // A new listener is made on each bind, so a recycled card always reports the test
        // currently bound to it.
        final View.OnClickListener parentFragmentClickListener = new SaveMessageClickListener(this, test);
        holder.binding.cardRoot.setOnClickListener(parentFragmentClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second parameter is the view type, but every row uses the same layout regardless of
        // it.
        int resourceId =  R.layout.item_view_attach_test;

        View view =
                LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        // id tracks the last lookup, so if a view is missing the error message names the first
        // absent one. Each lookup runs only when the previous view was found.
        int id = R.id.ivIconImage;
        ImageView ivIconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivIconImage != null) {
            id = R.id.mCardView;
            CardView mCardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (mCardView != null) {
                id = R.id.tvDuration;
                TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDuration != null) {
                    id = R.id.tvQuizTitle;
                    TextView tvQuizTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvQuizTitle != null) {
                        id = R.id.tvScore;
                        TextView tvScore = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvScore != null) {
                            id = R.id.tvTotalQuestion;
                            TextView tvTotalQuestion = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTotalQuestion != null) {
                                RewardCouponCardBinding binding =
                                        new RewardCouponCardBinding((LinearLayout) view,
                                                ivIconImage, mCardView, tvDuration, tvQuizTitle, tvScore, tvTotalQuestion);
                                // The layout root is cast to LinearLayout, so it must be one. The
                                // binding is set before returning, so onBindViewHolder can use it.
                                TestViewHolder holder = new TestViewHolder((LinearLayout) view);
                                holder.binding = binding;
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name for the error message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The binding field is public and mutable, and only onCreateViewHolder sets it. A holder
     * created elsewhere would have a null binding.
     */
    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public RewardCouponCardBinding binding;

        public TestViewHolder(View view) {
            super(view);
        }
    }
}
