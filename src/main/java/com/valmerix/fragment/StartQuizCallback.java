/*
 * Handles the start-quiz response that SearchTestFragment requests for a test. A paid test that
 * hasn't been purchased sends the user to the payment screen, carrying course, category, quiz and
 * bundle details; any other result opens the quiz through CourseNavigator. Both success paths
 * close the progress dialog, and an error only closes it.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

public final class StartQuizCallback extends ResponseResolver<StartQuiz> {
    public final SearchTestFragment parentFragment;
    public final String courseId;
    public final String sourceName;

    public StartQuizCallback(SearchTestFragment parentFragment, FragmentActivity activity, String params, String courseId, String sourceName) {
        super(activity, "Test_StartQuiz", params);
        this.parentFragment = parentFragment;
        this.courseId = courseId;
        this.sourceName = sourceName;
    }

    @Override
    public void success(StartQuiz startQuiz) {
        final SearchTestFragment parent = parentFragment;
        // Stops before reading the fragment's prefs or activity when the fragment is no longer
        // added.
        if (!parent.isAdded()) return;

        ProgressDialogHelper.dismiss();
        // Both fall back to the string "0" when no category was stored.
        String catId = parent.prefs.getString("catId", "0");
        String catName = parent.prefs.getString("catName", "0");

        // Cases: purchased opens the quiz; not purchased and free opens the quiz; only not
        // purchased and paid goes to payment.
        if (!startQuiz.isPurchased() && startQuiz.isPaid()) {
            CommonUtil.Companion.logScreen(parent.getActivity(), "Test Instructions Screen paid test");

            Bundle b = new Bundle();
            b.putString("courseId", startQuiz.getCourseId());
            b.putString("catId", catId);
            b.putString("catName", catName);
            b.putString("source", "Paid Test");
            b.putString("loader", "Locked Test \nPart of Paid Plan");
            // The id is sent prefixed, so quiz 42 becomes "qid=42".
            b.putString("id", "qid=" + startQuiz.getQuizId());
            b.putInt("bundleId", startQuiz.getBundleId());
            b.putBoolean("isInfinity", startQuiz.isInfinity());

            Intent in2 = new Intent(parent.getActivity(), PaymentBaseActivity.class);
            in2.putExtras(b);
            // Request code 200 routes the payment screen's result back to this fragment's
            // onActivityResult.
            parent.startActivityForResult(in2, 200);
        } else {
            if (parent.getActivity() != null) {
                // The quiz opens with the course id given to this callback, while the payment path
                // uses the course id from the response.
                CourseNavigator.openQuiz(parent.getActivity(), courseId, sourceName, 6, "");
            }
        }
    }

    @Override
    public final void onError(APIError retrofitError) {
        // An error only closes the progress dialog; no screen is opened.
        ProgressDialogHelper.dismiss();
    }
}
