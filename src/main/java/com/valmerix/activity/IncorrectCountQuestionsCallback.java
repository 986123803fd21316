/*
 * The same count check as IncorrectCountCallback, but for DynamicPopularTestActivity. A success
 * shows that screen's practice button only when hasQues is true, and any error hides it.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.InCorrectQuestionCountModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Whether the user has incorrectly answered questions (getAllIncorrectCountQuestions): the
 * "practice incorrect questions" button of DynamicPopularTestActivity shows only then.
 */
public final class IncorrectCountQuestionsCallback extends ResponseResolver<InCorrectQuestionCountModel> {
    public final DynamicPopularTestActivity activity;

    public IncorrectCountQuestionsCallback(DynamicPopularTestActivity activity, Activity host, String params) {
        // The host and the request name and params go to the base resolver; the popular-test
        // screen is stored on its own for access to its binding.
        super(host, "GetAllIncorrectCountQuestions", params);
        this.activity = activity;
    }

    @Override
    public void success(InCorrectQuestionCountModel response) {
        // For example, a null response or a hasQues of false both give GONE; only a non-null body
        // with hasQues true gives VISIBLE.
        boolean hasQuestions = response != null && response.getHasQues();
        activity.binding.tvPracticeIncorrectQuestion.setVisibility(hasQuestions ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(APIError error) {
        // On error the button is set to GONE, so the user is never offered practice that the
        // server could not confirm.
        activity.binding.tvPracticeIncorrectQuestion.setVisibility(View.GONE);
    }
}
