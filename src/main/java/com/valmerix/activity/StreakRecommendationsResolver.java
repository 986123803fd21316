/*
 * Handles the Recommendations reply for StreakDetailActivityNew and fills two independent
 * sections, recommended contents and recommended tests. Each section is shown only when its list
 * is non-empty and hidden otherwise. Tapping a content opens a screen chosen by its type, and
 * tapping a test opens it through CourseNavigator. Both click handlers log an analytics event
 * first and read the item from the reply by adapter position. An error hides both sections.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.ContentAdapter2;
import com.valmerix.adapter.NewTestAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.RecommendationsResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

public final class StreakRecommendationsResolver extends ResponseResolver<RecommendationsResponse> {

    public final StreakDetailActivityNew activity;

    public StreakRecommendationsResolver(StreakDetailActivityNew streakDetailActivityNew, Activity context, String params) {
        super(context, false, "Recommendations", params);
        this.activity = streakDetailActivityNew;
    }

    @Override
    public final void onError(APIError apiError) {
        // 8 is View.GONE, and 0, used below, is View.VISIBLE.
        this.activity.binding.recommendedDocsLayout.setVisibility(8);
        this.activity.binding.recommendedTestsLayout.setVisibility(8);
    }

    @Override
    public void success(RecommendationsResponse response) {
        // A null or empty contents list hides the docs section without touching the tests section.
        if (response.getContents() != null && response.getContents().size() != 0) {
            this.activity.binding.recommendedDocsLayout.setVisibility(0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            this.activity.binding.docsRecyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView docsRecyclerView = this.activity.binding.docsRecyclerView;
            ItemClickListener l = new ItemClickListener() {
                @Override
                public final void onItemClick(int position, View view) {
                    StreakRecommendationsResolver.this.activity.analytics.logEvent("StreakScr_rec_docs_click", null);
                    Content content = response.getContents().get(position);
                    Intent intent;
                    // Types are compared ignoring case: "v" and "c" open ContentDisplayActivity,
                    // "f" opens FlashCardActivityNew, and any other type opens DocViewerActivity.
                    if (!content.getType().equalsIgnoreCase("v") && !content.getType().equalsIgnoreCase("c")) {
                        if (content.getType().equalsIgnoreCase("f")) {
                            intent = new Intent(activity, FlashCardActivityNew.class);
                        } else {
                            intent = new Intent(activity, DocViewerActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, ContentDisplayActivity.class);
                    }

                    Bundle extras = new Bundle();
                    extras.putString("content_ID", String.valueOf(content.getId()));
                    extras.putString("content_TYPE", content.getType());
                    // An empty ID gives a conId of 0; otherwise the ID is parsed, so "123" gives
                    // 123L and a non-numeric ID throws NumberFormatException.
                    extras.putLong("conId", android.text.TextUtils.isEmpty(content.getId()) ? 0L : Long.parseLong(content.getId()));
                    extras.putString("contentType", content.getType());
                    // Fixed click-source values mark the streak details screen as the origin of
                    // the click.
                    extras.putString("click_src", "Streak Details");
                    extras.putString("click_src_name", "LearnHub Streaks");
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                    // The click is tracked after the target screen has been started.
                    CommonUtil.Companion.trackContentClick(activity, "StreakDetailActivityNew", content.getType());
                }
            };
            docsRecyclerView.setAdapter(new ContentAdapter2(activity, l, response.getContents()));
        } else {
            this.activity.binding.recommendedDocsLayout.setVisibility(8);
        }

        if (response.getTests() != null && response.getTests().size() != 0) {
            // The tests section is shown when tests exist, and the list is filled below.
            this.activity.binding.recommendedTestsLayout.setVisibility(0);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
            this.activity.binding.testsRecyclerView.setLayoutManager(linearLayoutManager1);
            RecyclerView recyclerView = this.activity.binding.testsRecyclerView;

            ItemClickListener l = new ItemClickListener() {
                @Override
                public final void onItemClick(int position, View view) {
                    StreakRecommendationsResolver.this.activity.analytics.logEvent("StreakScr_rec_tests_click", null);
                    // The position indexes the reply's tests list, which is the same list given to
                    // NewTestAdapter. The test opens by ID and title, with an empty string as the
                    // second argument.
                    Test test = response.getTests().get(position);
                    CourseNavigator.openTest(activity, test.getTestId(), "", test.getTitle());
                }
            };

            recyclerView.setAdapter(new NewTestAdapter(this.activity, response.getTests(), l));

        } else {
            this.activity.binding.recommendedTestsLayout.setVisibility(8);
        }

    }
}
