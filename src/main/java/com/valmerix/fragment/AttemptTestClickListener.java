/*
 * Handles the "attempt again" choice in a bottom sheet on the un-attempted tests list. The sheet
 * is closed first. A premium user then starts an asynchronous one-time-attempt check, whose
 * response goes to a resolver that holds the quiz identifiers. Any other user is sent to the
 * payment screen with the quiz and category in the extras. The category id and name come from the
 * creator, and the quiz from the Test object.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.Test;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AttemptTestClickListener implements View.OnClickListener {
    public final String catId;
    public final String catName;
    public final BottomSheetDialog dialog;
    public final UnAttemptedTestFragment fragment;
    public final Test test;

    public AttemptTestClickListener(UnAttemptedTestFragment fragment, BottomSheetDialog sheetDialog, Test test, String cateId, String categoryName) {
        this.fragment = fragment;
        this.dialog = sheetDialog;
        this.test = test;
        this.catId = cateId;
        this.catName = categoryName;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Test test = this.test;
        UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        // Premium users may re-attempt after a one-time-attempt check; others go to payment
        if (unAttemptedTestFragment.isPremium) {
            String quizId = test.getQuizId();
            String subCourseId = test.getSubCourseId();
            String courseId = test.getCourseId();
            String quizGuid = test.getQuizGuid();
            // The builder takes the value first and the parameter name second. The token, key and
            // quiz id make up the request map.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(unAttemptedTestFragment.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = builder.add(quizId, "quizId").build();
            Bundle bundle = new Bundle(); bundle.putString("apiname", "apiCallToCheckOneTimeAttempt");
            bundle.putString("quizId", quizId);
            // The quiz id is logged to analytics before the call is made.
            unAttemptedTestFragment.analytics.logEvent("UnAttemptedTestFragment", bundle);
            // The call is queued, not awaited. The return keeps premium users off the payment path
            // whatever the check returns.
            RestClient.getApiService().checkForOneTimeAttempt(commonParams.getMap()).enqueue(new UnAttemptedCheckResolver(this.fragment, this.fragment.getActivity(), commonParams.toString(), quizId, courseId, subCourseId, quizGuid));
            return;
        }
        // With no activity the fragment is detached, and a non-premium tap does nothing.
        if (this.fragment.getActivity() != null) {
            CommonUtil.Companion.logPaymentSource(this.fragment.getActivity(), "Attempted Tests attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", test.getCourseId());
            bundle.putString("catId", this.catId);
            bundle.putString("catName", this.catName);
            bundle.putString("source", "Attempted Tests");
            // The quiz id is sent with a "qid=" prefix, so quiz 42 becomes "qid=42".
            bundle.putString("id", "qid=" + test.getQuizId());
            bundle.putInt("bundleId", test.getBundleId());
            bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(this.fragment.getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Starting from the activity with request code 200 delivers the result to the
            // activity's onActivityResult, not the fragment's.
            this.fragment.getActivity().startActivityForResult(intent, 200);
        }
    }
}
