/*
 * Shows weak topics as cards with the topic name and a prompt to re-attempt the unattempted plus
 * incorrect questions. Each bind resets which of two layouts is visible, then swaps to renewLayout
 * when a topic has no learn and no practice items. Three listeners are set per row:
 * WeakTopicClickListener on expiresText and FollowUnFollowCallback on daysText, each given the
 * adapter and the item, and ViewHolderClickListener on the card, given the holder.
 * onCreateViewHolder builds the binding by hand and throws when any expected child view is
 * missing.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.PlanExpiryBinding;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class WeakTopicAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;
    public final int maxItems;
    public final ArrayList<com.valmerix.datamodels.TopicAnalysisData.WeakTopicItem> items;

    public static final class WeakTopicViewHolder extends RecyclerView.ViewHolder {
        public PlanExpiryBinding binding;

        public WeakTopicViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The list is kept as given, and a null list gives an empty adapter.
     */
    public WeakTopicAdapter(Activity activity, ArrayList topicsItems, int maxItems) {
        this.context = activity;
        this.maxItems = maxItems;
        this.items = topicsItems;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final int getItemCount() {
        ArrayList<com.valmerix.datamodels.TopicAnalysisData.WeakTopicItem> items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeakTopicViewHolder weakTopicViewHolder = (WeakTopicViewHolder) viewHolder;
        com.valmerix.datamodels.TopicAnalysisData.WeakTopicItem item = this.items.get(position);
        // Each call throws NullPointerException when the value is null, so a row with a missing id
        // or count fails before any view changes.
        item.getTopicId().getClass();
        item.getIncorrectCount().getClass();
        item.getUnattemptedCount().getClass();
        ((LinearLayout) weakTopicViewHolder.binding.secondaryRoot).setVisibility(0);
        // secondaryRoot was just shown and renewLayout is hidden next, undoing the swap the else
        // case below may have made for an earlier row in this holder.
        PlanExpiryBinding binding = weakTopicViewHolder.binding;
        ((LinearLayout) binding.renewLayout).setVisibility(8);
        String topicName = item.getTopicName();
        int incorrectCount = item.getIncorrectCount();
        String reattemptText;
        // The total picks singular or plural: 1 unattempted and 0 incorrect give "Re-attempt 1
        // question", 2 and 3 give "Re-attempt 5 questions", and 0 and 0 give "Re-attempt 0
        // questions". The text then passes through formatText.
        if (item.getUnattemptedCount().intValue() + incorrectCount == 1) {
            String text = "Re-attempt " + (item.getUnattemptedCount().intValue() + item.getIncorrectCount()) + " question";
            reattemptText = "" + CommonUtil.Companion.formatText(text);
        } else {
            String text = "Re-attempt " + (item.getUnattemptedCount().intValue() + item.getIncorrectCount()) + " questions";
            reattemptText = "" + CommonUtil.Companion.formatText(text);
        }
        ((TextView) binding.secondsText).setText(topicName);
        ((TextView) binding.planTimeCard).setText(reattemptText);
        binding.expiresText.setOnClickListener(new WeakTopicClickListener(this, item));
        binding.expiryCard.setOnClickListener(new ViewHolderClickListener(weakTopicViewHolder));
        int practiceCount = item.getPracticeCount();
        int learnCount = item.getLearnCount();
        View view = binding.daysText;
        // The first three cases all show the view, so it is visible when either count is non-zero.
        // With both counts zero it becomes INVISIBLE (4), keeping its space, and the row switches
        // to renewLayout.
        if (learnCount != 0 && practiceCount != 0) {
            view.setVisibility(0);
        } else if (practiceCount != 0) {
            view.setVisibility(0);
        } else if (learnCount != 0) {
            view.setVisibility(0);
        } else {
            view.setVisibility(4);
            ((LinearLayout) binding.secondaryRoot).setVisibility(8);
            ((LinearLayout) binding.renewLayout).setVisibility(0);
        }
        // Set even when the view is invisible.
        view.setOnClickListener(new FollowUnFollowCallback(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_view_weak_topic_new, parent, false);
        // each lookup returns null when the child view is missing
        int viewId = R.id.llLayout1;
        // viewId always holds the id being looked up, so when a lookup fails the exception below
        // names the first missing view. For example, a layout without tvPractice reports
        // tvPractice.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, viewId);
        if (linearLayout != null) {
            viewId = R.id.llLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, viewId);
            if (linearLayout2 != null) {
                // The inflated root itself is the CardView used as item view and binding root.
                CardView cardView = (CardView) viewInflate;
                viewId = R.id.tvLearn;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                if (textView != null) {
                    viewId = R.id.tvPractice;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                    if (textView2 != null) {
                        viewId = R.id.tvPractice1;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                        if (textView3 != null) {
                            viewId = R.id.tvSubTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                            if (textView4 != null) {
                                viewId = R.id.tvTitle;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                                if (textView5 != null) {
                                    PlanExpiryBinding planExpiryBinding = new PlanExpiryBinding(cardView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, 2);
                                    WeakTopicViewHolder weakTopicViewHolder = new WeakTopicViewHolder(cardView);
                                    weakTopicViewHolder.binding = planExpiryBinding;
                                    return weakTopicViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }
}
