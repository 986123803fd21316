/*
 * Handles "View result" on the attempted-test popup. It logs the tap, checks the quiz's
 * identifiers, builds the extras for TestResultActivity, and then replaces the instructions screen
 * with the result screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.StartQuiz;

/**
 * "View result" on the attempted-test popup of the instructions screen: opens the test's result
 * when the quiz's course, id, guid and name are known.
 */
public final class PracticePopupClickListener implements View.OnClickListener {
    public final StartQuizCallback outer;
    public final StartQuiz quiz;

    public PracticePopupClickListener(StartQuizCallback outer, StartQuiz quiz) {
        this.outer = outer;
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        TestInstructionsActivity activity = outer.activity;
        activity.analytics.logEvent("TestScr_practice_popup_view_result", null);
        // Any missing field (an empty course id, guid or name, or a quiz id of 0) shows an error
        // toast, so no result screen opens with incomplete extras.
        if (TextUtils.isEmpty(quiz.getCourseId()) || quiz.getQuizId() == 0
                || TextUtils.isEmpty(quiz.getQuizGuid()) || TextUtils.isEmpty(quiz.getQuizName())) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            return;
        }
        Bundle b = new Bundle();
        b.putString("courseId", quiz.getCourseId());
        // The screen's own subCourseId is used unless it is empty or "0". For example, a screen
        // value of "0" with a quiz value of "12" sends "12", while a screen value of "7" sends
        // "7".
        b.putString("subCourseId", TextUtils.isEmpty(activity.subCourseId) || activity.subCourseId.equalsIgnoreCase("0")
                ? quiz.getSubCourseId() : activity.subCourseId);
        // The quiz id is sent as a string, so 345 becomes "345".
        b.putString("quizId", String.valueOf(quiz.getQuizId()));
        b.putString("quizGuid", quiz.getQuizGuid());
        b.putString("quizName", quiz.getQuizName());
        Intent intent = new Intent(activity, TestResultActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
        // The instructions screen is finished, so back from the result screen does not return to
        // it.
        activity.finish();
    }
}
