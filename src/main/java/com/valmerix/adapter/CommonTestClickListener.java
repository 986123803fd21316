package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.QuizItem2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

/**
 * A class's common test card: opens the test's instructions. A test without an id does nothing;
 * offline, the no-internet dialog shows instead.
 */
public final class CommonTestClickListener implements View.OnClickListener {
    public final CommonTestAdapter adapter;
    public final QuizItem2 quiz;

    public CommonTestClickListener(CommonTestAdapter adapter, QuizItem2 quiz) {
        this.adapter = adapter;
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(quiz.getQuizId())) {
            return;
        }
        if (!CommonUtil.Companion.isOnline(adapter.activity)) {
            CommonUtil.showNoInternetDialog(adapter.activity);
            return;
        }
        CourseNavigator.openTest(adapter.activity, quiz.getQuizId(), quiz.getTitle(), null);
    }
}
