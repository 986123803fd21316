/*
 * Opens the result screen for a quiz picked from a bottom sheet on the course list. The sheet
 * closes first. If the quiz lacks an id or a name, an error toast appears instead; otherwise the
 * course id and the quiz id, name and guid go to the result activity. A second constructor lets
 * content rows reuse this listener by turning a content item into a QuizItem.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.QuizItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TestResultClickListener implements View.OnClickListener {
    public final QuizItem item;
    public final BottomSheetDialog dialog;
    public final CourseSubFragment fragment;

    public TestResultClickListener(CourseSubFragment fragment, BottomSheetDialog dialogPlus, QuizItem objectQuestion) {
        this.fragment = fragment;
        this.dialog = dialogPlus;
        this.item = objectQuestion;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        QuizItem item = this.item;
        // TextUtils.isEmpty is true for null as well as "", so either missing value stops the
        // launch.
        if (TextUtils.isEmpty(item.getQuizId()) || TextUtils.isEmpty(item.getQuizName())) {
            Toast.makeText(this.fragment.getActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", fragment.baseCourseId);
            bundle.putString("subCourseId", fragment.baseCourseId);
            bundle.putString("quizId", item.getQuizId());
            bundle.putString("quizName", item.getQuizName());
            bundle.putString("quizGuid", item.getQuizGuid());
            Intent intent = new Intent(this.fragment.getActivity(), TestResultActivity.class);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
    }

    /** A test row of the course's content list (CourseContentClickHandler): its quiz as a QuizItem. */
    public TestResultClickListener(CourseSubFragment fragment, BottomSheetDialog dialogPlus, com.valmerix.datamodels.ContentItem2 content) {
        this(fragment, dialogPlus, quizOf(content));
    }

    /**
     * This is static because its result feeds the this(...) call, which must come first in the
     * constructor. The content title serves as the quiz name.
     */
    private static QuizItem quizOf(com.valmerix.datamodels.ContentItem2 content) {
        QuizItem quiz = new QuizItem();
        quiz.quizId = content.getQuizId();
        quiz.quizName = content.getTitle();
        quiz.quizGuid = content.quizGuid;
        return quiz;
    }
}
