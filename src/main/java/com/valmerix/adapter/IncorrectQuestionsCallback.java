/*
 * Handles the GetAllIncorrectQuestions reply by dismissing the progress dialog on every path. When
 * neither question list has entries it shows a toast; otherwise it starts TestActivity with the
 * response's test id as quizId and isIncorrect set to true.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.activity.TestActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * All the user's incorrect questions (IncorrectQuestionsClickListener): a practice test of them
 * opens, or the user hears there are none.
 */
public final class IncorrectQuestionsCallback extends ResponseResolver<IncorrectQuesResponse> {
    public final ContentListAdapter adapter;
    public final Activity activity;
    public final ArrayList courseIds;

    public IncorrectQuestionsCallback(ContentListAdapter adapter, Activity activity, String params, ArrayList courseIds) {
        super(activity, false, true, "GetAllIncorrectQuestions", params);
        this.adapter = adapter;
        this.activity = activity;
        this.courseIds = courseIds;
    }

    @Override
    public void success(IncorrectQuesResponse response) {
        ProgressDialogHelper.dismiss();
        // The && binds tighter than the ||, so a null response or two empty lists means none; for
        // example, an empty questions list with three entries in questionList still opens the
        // test.
        boolean none = response == null
                || (response.getQuestions() == null || response.getQuestions().isEmpty())
                && (response.getQuestionList() == null || response.getQuestionList().isEmpty());
        if (none) {
            Toast.makeText(activity, "You have no incorrect questions to practise", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("quizId", response.getTestId());
        bundle.putBoolean("isIncorrect", true);
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onError(APIError error) {
        // A failed call only closes the dialog and shows the user nothing.
        ProgressDialogHelper.dismiss();
    }
}
