package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * The user's incorrectly answered questions (getAllIncorrectQuestions), asked for by a "practice
 * incorrect questions" button: they open as a test of their own, handed to TestActivity the way
 * marked questions are (isForMarkedQuestions, markedQuesList as JSON). The caller showed a
 * progress dialog, which closes here.
 */
public final class IncorrectQuestionsCallback extends ResponseResolver<IncorrectQuesResponse> {
    public final Activity activity;
    public final ArrayList<QuizItem> questions;

    public IncorrectQuestionsCallback(Activity activity, Activity host, String params) {
        this(activity, new ArrayList<>(), params);
    }

    public IncorrectQuestionsCallback(Activity activity, ArrayList<QuizItem> questions, String params) {
        super(activity, "GetAllIncorrectQuestions", params);
        this.activity = activity;
        this.questions = questions;
    }

    @Override
    public void success(IncorrectQuesResponse response) {
        ProgressDialogHelper.dismiss();
        questions.clear();
        if (response != null) {
            if (response.getQuestions() != null) {
                questions.addAll(response.getQuestions());
            } else if (response.getQuestionList() != null) {
                questions.addAll(response.getQuestionList());
            }
        }
        if (questions.isEmpty()) {
            Toast.makeText(activity, "No incorrect questions to practice yet.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("isForMarkedQuestions", true);
        intent.putExtra("markedQuesList", new Gson().toJson(questions));
        activity.startActivity(intent);
    }

    @Override
    public void onError(APIError error) {
        ProgressDialogHelper.dismiss();
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
