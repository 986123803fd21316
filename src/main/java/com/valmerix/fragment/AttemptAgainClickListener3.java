/*
 * Handles a tap on the "attempt again" action in an attempted test's bottom sheet. The sheet is
 * dismissed first, then the fragment's isPaidUser flag picks the path. Unpaid users get the
 * payment screen, whose extras carry the test's course, quiz and bundle ids plus the category
 * values captured here. Paid users trigger a one-time-attempt check on the server, and the quiz
 * id, course id, title and type go to OneTimeAttemptResolver2 to act on the response.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.Test;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class AttemptAgainClickListener3 implements View.OnClickListener
{
    public final AttemptedTestFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final Test test;
    /**
     * Category id and name are used only as extras for the payment screen; the paid path does not
     * read them.
     */
    public final String catId, catName;

    public AttemptAgainClickListener3(AttemptedTestFragment attemptedTestFragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog, Test test, String str, String str2) {
        this.fragment = attemptedTestFragment;
        this.bottomSheet = dialog;
        this.test = test;
        this.catId = str;
        this.catName = str2;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before branching closes the sheet on every path, including the unpaid path
        // with no host activity, where nothing else happens.
        this.bottomSheet.dismiss();
        final Test test = this.test;
        // Throws NullPointerException at once if the listener was built without a test.
        test.getClass();
        AttemptedTestFragment f = fragment;
        if (!f.isPaidUser) {
            // Non-paying users are sent to the payment screen instead of a new attempt
            if (f.getActivity() != null) {
                CommonUtil.Companion companion = CommonUtil.Companion;
                FragmentActivity activity = f.getActivity();
                companion.setPurchaseSource(activity, "Attempted Tests attempt again");
                final Bundle bundle = new Bundle();
                bundle.putString("loader", "Attempt Again \nFeature of Studyhub Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Test test2 = test;
                bundle.putString("courseId", test2.getCourseId());
                bundle.putString("catId", this.catId);
                bundle.putString("catName", this.catName);
                bundle.putString("source", "Attempted Tests");
                // The quiz id is sent with a prefix, so quiz id 42 becomes "qid=42".
                bundle.putString("id", "qid=" + test2.getQuizId());
                bundle.putInt("bundleId", test2.getBundleId());
                Intent intent = new Intent(f.getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // The activity, not the fragment, starts the payment screen, so its result with
                // request code 200 reaches the activity's onActivityResult.
                f.getActivity().startActivityForResult(intent, 200);
            }
            // Unpaid users never reach the attempt check, even when the fragment is detached and
            // no screen opens.
            return;
        }
        String quizId = test.getQuizId();
        String title = test.getTitle();
        String courseId = test.getCourseId();
        String type = test.getType();
        CommonParams.Builder builder = new CommonParams.Builder();
        // Each add call takes the value first and the parameter name second.
        builder.add(f.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        CommonParams build = builder.add(quizId, "quizId").build();
        Bundle e = new Bundle(); e.putString("apiname", "apiCallToCheckOneTimeAttempt");
        // The quiz id is logged to analytics before the call is made.
        e.putString("quizId", quizId);
        f.analytics.logEvent("AttemptedTestFragment", e);
        // The built parameters' string form and the quiz details go to the resolver, which handles
        // the response asynchronously.
        RestClient.getApiService().checkForOneTimeAttempt(build.getMap()).enqueue(new OneTimeAttemptResolver2(f, f.getActivity(), build.toString(), quizId, courseId, title, type));
    }
}
