/*
 * The constructor reads the default shared preferences, a user cache and the user profile once, so
 * later profile changes are not seen here. onCreateViewHolder checks that each required child view
 * of item_unattempted_child exists and wraps them in a binding. onBindViewHolder fills that
 * binding for the test at the row's position. It decides the lock label by comparing the test's
 * category with each profile category and attaches a LockedTestClickListener2 with the result.
 * Each bind writes totalQuestions, catId and hasMatchingCategory, which are fields shared by all
 * rows, so they hold values from whichever bind ran last.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.VideoFragmentBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Lists tests not yet attempted, showing question count, time limit and a lock label for paid
 * tests outside the user's categories. A second, list form of UnattemptedTestsAdapter (the expandable
 * one UnAttemptedTestActivity shows); nothing constructs it.
 */
public final class UnattemptedTestsRecyclerAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final int bundleId;
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    /**
     * Reset to false at the start of every bind, so it only reflects the row bound most recently.
     */
    public boolean hasMatchingCategory;
    public final SharedPreferences sharedPreferences;
    public int sectionCount;
    public final ArrayList<Test> tests;
    public int totalQuestions;
    /**
     * Holds the category id of the row bound most recently.
     */
    public String catId;
    public final UserCacheManager userCacheManager;
    public final UserProfile userProfile;
    public final FirebaseAnalytics analytics;

    public final class UnattemptedTestViewHolder extends RecyclerView.ViewHolder {
        public VideoFragmentBinding binding;

        public UnattemptedTestViewHolder(View view) {
            super(view);
        }
    }

    public UnattemptedTestsRecyclerAdapter(Activity activity2, ArrayList<Test> arrayList, int i) {
        this.activity = activity2;
        this.tests = arrayList;
        this.bundleId = i;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity2);
        this.userCacheManager = new UserCacheManager(activity2);
        // The profile is fetched only here, so a profile saved later is not seen until a new
        // adapter is made.
        this.userProfile = this.userCacheManager.getUserProfile();
        this.analytics = FirebaseAnalytics.getInstance(activity2);
    }

    @Override
    public final int getItemCount() {
        ArrayList<Test> arrayList = this.tests;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        UnattemptedTestViewHolder unattemptedTestViewHolder = (UnattemptedTestViewHolder) b;
        Test test = this.tests.get(i);
        unattemptedTestViewHolder.binding.tvNotViewed.setText(test.getTitle());
        // A test with zero questions shows the schedule_test text instead of a count; 25 questions
        // shows "25 Ques".
        if (test.getQuestionCount() == 0) {
            unattemptedTestViewHolder.binding.tvViewed.setText(this.activity.getString(R.string.schedule_test));
        } else {
            // Locale.UK keeps the count in ASCII digits whatever the device locale is.
            unattemptedTestViewHolder.binding.tvViewed.setText(String.format(Locale.UK, "%d Ques", new Object[]{Integer.valueOf(test.getQuestionCount())}));
        }
        this.totalQuestions += test.getQuestionCount();
        this.catId = test.getCatId();
        // a time limit of 518400 minutes is shown as no limit
        if (test.isUnlimited() || "518400".equals(test.getTimeLimit())) {
            ((TextView) unattemptedTestViewHolder.binding.nodataView).setText(R.string.no_limit);
        } else {
            ((TextView) unattemptedTestViewHolder.binding.nodataView).setText(("" + test.getTimeLimit() + " mins"));
        }
        this.hasMatchingCategory = false;
        UserProfile profile = this.userProfile;
        // Matching runs only when a profile exists and has at least one category; otherwise the
        // test counts as unmatched.
        if (profile != null && profile.getCategories() != null && this.userProfile.getCategories().size() != 0) {
            Iterator it = this.userProfile.getCategories().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CategoryItem categoryItem = (CategoryItem) it.next();
                // Ids are compared as text, ignoring case: a category id of 12 becomes "12" and
                // matches a test catId of "12". An empty test catId never matches, and the loop
                // stops at the first match.
                if (!TextUtils.isEmpty(test.getCatId()) && test.getCatId().equalsIgnoreCase(String.valueOf(categoryItem.getId()))) {
                    this.hasMatchingCategory = true;
                    break;
                }
            }
        }
        ((CardView) unattemptedTestViewHolder.binding.mScroll).setOnClickListener(new LockedTestClickListener2(this, test, this.hasMatchingCategory));
        // 0 and 8 are View.VISIBLE and View.GONE: the unlock label shows only for a paid test with
        // no matching category and is hidden for every other test.
        if (test.isPaid() && !this.hasMatchingCategory) {
            ((TextView) unattemptedTestViewHolder.binding.rvCourseContents).setVisibility(0);
            return;
        }
        ((TextView) unattemptedTestViewHolder.binding.rvCourseContents).setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // With no parent given, the row's root layout_ attributes from the XML are ignored and the
        // RecyclerView supplies default layout params.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_unattempted_child, null, false);
        int testImageId = R.id.ivTest;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, testImageId);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            int id = R.id.llUnAttempted;
            // llUnAttempted must exist, but it is not kept in the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = R.id.mCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, id);
                if (cardView != null) {
                    id = R.id.tvQuizTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView != null) {
                        id = R.id.tvTotalQuestion;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView2 != null) {
                            id = R.id.tvTotalTime;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView3 != null) {
                                id = R.id.tvUnlock;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView4 != null) {
                                    // The binding gets the root plus the six child views found
                                    // above, in this order.
                                    VideoFragmentBinding videoFragmentBinding = new VideoFragmentBinding(linearLayout, imageView, cardView, textView, textView2, textView3, textView4);
                                    UnattemptedTestViewHolder unattemptedTestViewHolder = new UnattemptedTestViewHolder(linearLayout);
                                    unattemptedTestViewHolder.binding = videoFragmentBinding;
                                    return unattemptedTestViewHolder;
                                }
                            }
                        }
                    }
                }
            }
            // This names the first missing view after ivTest; a missing ivTest is reported by the
            // throw below.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(testImageId)));
    }
}
