/*
 * Shows weak-topic rows, each with a title, a count of incorrect questions and two click targets
 * wired to TestLaunchClickListener and IncorrectClickListener. Rows are built in
 * onCreateViewHolder, which checks that each required child view exists before wrapping the views
 * in a binding kept on the holder. While binding, the item's date string is parsed and turned into
 * a relative age such as 5 hours ago.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.AdBannerBinding;
import com.valmerix.datamodels.TopicAnalysisData;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class EnrolledCourseAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<TopicAnalysisData.WeakTopicItem> items;
    public final int displayMode;
    public String fromScreen;
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * The binding is set right after construction in onCreateViewHolder and is null until then.
     */
    public static final class WeakTopicViewHolder extends RecyclerView.ViewHolder {
        public AdBannerBinding binding;
        public WeakTopicViewHolder(View view) { super(view); }
    }

    public EnrolledCourseAdapter(Activity activity, ArrayList<TopicAnalysisData.WeakTopicItem> topicItems, int mode) {
        context = activity;
        displayMode = mode;
        items = topicItems;
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        WeakTopicViewHolder holder = (WeakTopicViewHolder) b;

        TopicAnalysisData.WeakTopicItem currentItem = items.get(i);

        String updatedDateStr = currentItem.getDate();
        // An empty string or the literal text null skips parsing and leaves the raw value in
        // place.
        if (!TextUtils.isEmpty(currentItem.getDate()) && !currentItem.getDate().equalsIgnoreCase("null")) {
            String inputFormat = "MM/dd/yyyy hh:mm:ss a";
            long updateTime = 0L;
            // If parsing fails, updateTime stays 0. The elapsed time then equals the current epoch
            // time and lands in the months branch.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.US);
                Date date = sdf.parse(currentItem.getDate());
                updateTime = date.getTime();
                new Date(date.getTime()).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            long currentTime = System.currentTimeMillis();
            // Taking the absolute value makes a future date read the same as a past one at the
            // same distance.
            long elapsed = Math.abs(currentTime - updateTime);
            if (elapsed < 60 * 1000) {
                updatedDateStr = "just now";
            } else if (elapsed < 2 * 60 * 1000) {
                updatedDateStr = "a minute ago";
            } else if (elapsed < 50 * 60 * 1000) {
                // Minutes are truncated, so 7.5 minutes gives 7 and the text becomes "  7 minutes
                // ago" with two leading spaces.
                long mins = elapsed / (60 * 1000);
                updatedDateStr = "  " + String.valueOf(mins) + " minutes ago";
            } else if (elapsed < 120 * 60 * 1000) {
                updatedDateStr = "1 hour ago";
            } else if (elapsed < 24 * 60 * 60 * 1000) {
                // Hours are truncated too, so 5 hours 40 minutes gives 5 hours ago.
                long hours = elapsed / (60 * 60 * 1000);
                updatedDateStr = String.valueOf(hours) + " hours ago";
            } else if (elapsed < 48 * 60 * 60 * 1000) {
                updatedDateStr = "yesterday";
            } else if (elapsed < 7 * 24 * 60 * 60 * 1000) {
                long days = elapsed / (24 * 60 * 60 * 1000);
                updatedDateStr = String.valueOf(days) + " days ago";
            } else {
                // From 7 days up to under 30 days, the text counts whole weeks. For example, 10
                // days gives 1 week ago, 20 days gives 2 weeks ago and 29 days gives 4 weeks ago.
                long days = elapsed / (24 * 60 * 60 * 1000);
                if (days < 30) {
                    long weeks = elapsed / (7 * 24 * 60 * 60 * 1000);
                    if (weeks == 1) {
                        updatedDateStr = "1 week ago";
                    } else {
                        updatedDateStr = String.valueOf(weeks) + " weeks ago";
                    }
                } else {
                    // a month counts as 28 days
                    long months = Math.abs(elapsed / (28L * 24 * 60 * 60 * 1000));
                    // Example: 60 days divided into 28-day months gives 2 months ago.
                    updatedDateStr = String.valueOf(months) + " months ago";
                }
            }
        }
        if (!TextUtils.isEmpty(updatedDateStr)) {
            updatedDateStr.equalsIgnoreCase("null");
        }

        String name = currentItem.getTitle();
        ((TextView) holder.binding.adLayout).setText(name);
        // Exactly one uses the singular label; zero and larger counts use the plural.
        if (currentItem.getIncorrectCount() == 1)
            ((TextView) holder.binding.adImage).setText("Incorrect question: " + currentItem.getIncorrectCount());
        else
            ((TextView) holder.binding.adImage).setText("Incorrect questions: " + currentItem.getIncorrectCount());

        ((TextView) holder.binding.arrow).setOnClickListener(new TestLaunchClickListener(this, currentItem));

        final IncorrectClickListener incorrectClickListener = new IncorrectClickListener(this, currentItem);
        ((TextView) holder.binding.hideIcon).setOnClickListener(incorrectClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_view_weak_topic_test_wise, viewGroup, false);
        // Each required child is looked up in turn, and viewId always holds the id last tried.
        // That way the exception names the first view that is missing.
        int viewId = R.id.llCard;
        View view = ViewBindings.findChildViewById(itemView, viewId);
        // The two LinearLayouts are only checked for presence. The binding receives the root, the
        // four text views and the vLine view.
        if ((LinearLayout) view != null) {
            viewId = R.id.llLayout1;
            view = ViewBindings.findChildViewById(itemView, viewId);
            if ((LinearLayout) view != null) {
                viewId = R.id.tvPracticeIncorrect;
                view = ViewBindings.findChildViewById(itemView, viewId);
                if (view != null) {
                    TextView pracIncor = (TextView) view;
                    viewId = R.id.tvReAttempt;
                    view = ViewBindings.findChildViewById(itemView, viewId);
                    if (view != null) {
                        TextView reAttempt = (TextView) view;
                        viewId = R.id.tvSubTitleTestWise;
                        view = ViewBindings.findChildViewById(itemView, viewId);
                        if (view != null) {
                            TextView subTitleTestWise = (TextView) view;
                            viewId = R.id.tvTitleTestWise;
                            view = ViewBindings.findChildViewById(itemView, viewId);
                            if (view != null) {
                                TextView titleTestWise = (TextView) view;
                                viewId = R.id.vLine;
                                view = ViewBindings.findChildViewById(itemView, viewId);
                                if (view != null) {
                                    AdBannerBinding binding = new AdBannerBinding((RelativeLayout) itemView, pracIncor, reAttempt, subTitleTestWise, titleTestWise, view, 3);
                                    WeakTopicViewHolder holder = new WeakTopicViewHolder(itemView);
                                    holder.binding = binding;
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
