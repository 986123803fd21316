/*
 * Handles the reply to the "GetAllMarkedForReviewQuestions" request by refilling the activity's
 * shared reviewItems list and toggling the practise-saved-questions button on the activity's
 * binding. When there are items, a click serialises them to JSON and starts TestActivity in
 * marked-questions mode.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The user's marked (saved) questions on the chapter choice of a dynamic test: when there are
 * some, "practise saved questions" shows and opens them in the test screen.
 */
public final class TestCourseMarkedQuestionsCallback extends ResponseResolver<IncorrectQuesResponse> {
    public final TestCourseActivity activity;

    public TestCourseMarkedQuestionsCallback(TestCourseActivity activity, Activity context, String params) {
        super(context, "GetAllMarkedForReviewQuestions", params);
        this.activity = activity;
    }

    @Override
    public void success(IncorrectQuesResponse response) {
        // Clearing first makes each reply replace the list rather than append to it. A null
        // response or a null question list leaves the list empty, which hides the button.
        activity.reviewItems.clear();
        if (response != null && response.getQuestions() != null) {
            activity.reviewItems.addAll(response.getQuestions());
        }
        if (activity.reviewItems.isEmpty()) {
            activity.binding.tvPracticeSaveQuestion.setVisibility(View.GONE);
            return;
        }
        activity.binding.tvPracticeSaveQuestion.setVisibility(View.VISIBLE);
        activity.binding.tvPracticeSaveQuestion.setOnClickListener(v -> {
            activity.firebaseAnalytics.logEvent("DynamicTest_practice_saved_click", null);
            Intent intent = new Intent(activity, TestActivity.class);
            intent.putExtra("isForMarkedQuestions", true);
            // The list is read when the button is clicked, not when the listener is set, so
            // whatever reviewItems holds at that moment is sent.
            intent.putExtra("markedQuesList", new Gson().toJson(activity.reviewItems));
            activity.startActivity(intent);
        });
    }

    @Override
    public void onError(APIError error) {
        // On failure only the button is hidden; reviewItems keeps its previous contents.
        activity.binding.tvPracticeSaveQuestion.setVisibility(View.GONE);
    }
}
