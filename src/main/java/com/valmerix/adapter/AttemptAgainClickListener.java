/*
 * Handles the "attempt again" button in a bottom sheet for a quiz. Each click closes the sheet,
 * then branches on the host adapter's isLocked flag. When locked, it sends a one-time-attempt
 * check for the quiz and hands the reply to AttemptAgainCallback, along with the host's activity,
 * course id and name, the content id and the request's string form. Otherwise it logs an analytics
 * event and opens PaymentBaseActivity with a bundle describing the quiz.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.ContentItem2;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class  AttemptAgainClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ContentItem2 quiz;
    public final String catId;
    public final String catName;
    public final UpNextLearnAdapter host;

    public AttemptAgainClickListener(
            final UpNextLearnAdapter host,
            final com.google.android.material.bottomsheet.BottomSheetDialog dialog,
            final ContentItem2 quiz,
            final String catId,
            final String catName) {
        this.host = host;
        this.dialog = dialog;
        this.quiz = quiz;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public void onClick(final View v) {
        // The sheet is dismissed before branching, so it closes on both paths, even when nothing
        // else happens.
        dialog.dismiss();
        final UpNextLearnAdapter adapter = host;
        if (adapter.isLocked) {
            final String quizId = quiz.getQuizId();
            final String contentId = quiz.getContentId();
            // The params are built once, so the map that is sent and the string given to the
            // callback describe the same request.
            final CommonParams params = getOneTimeAttemptCheckParams(quizId);
            RestClient.getApiService().checkForOneTimeAttempt(params.getMap())
                    .enqueue(new AttemptAgainCallback(
                            host,
                            host.activity,
                            params.toString(),
                            contentId,
                            host.courseId,
                            host.courseName,
                            quizId));
        } else {
            final Activity activity = adapter.activity;
            // With no activity attached, the click only dismisses the sheet.
            if (activity != null) {
                CommonUtil.Companion.logEvent(
                        activity, "Attempted Tests attempt again");
                final Bundle bundle = new Bundle();
                bundle.putString("courseId", adapter.courseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source", "Attempted Tests");
                // The quiz id is sent with a "qid=" prefix, so a quiz id of 42 becomes "qid=42".
                bundle.putString("id", "qid=" + quiz.getQuizId());
                bundle.putInt("bundleId", adapter.courseType);
                bundle.putBoolean("isInfinity", adapter.isEnrolled);
                bundle.putString("loader", "Attempt Again \nFeature of Studyly Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                final Class<PaymentBaseActivity> clazz = PaymentBaseActivity.class;
                final Intent intent = new Intent(activity, clazz);
                intent.putExtras(bundle);
                // The result comes back to this activity under request code 200.
                activity.startActivityForResult(intent, 200);
            }
        }
    }

    /**
     * putParam takes the value first and the key second. The token sent is the user id held by the
     * host's userCacheManager.
     */
    private CommonParams getOneTimeAttemptCheckParams(final String quizId) {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(
                host.userCacheManager.getUserId(),
                "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(quizId, "quizId");
        return new CommonParams(builder);
    }
}
