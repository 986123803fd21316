/*
 * Handles the start-quiz response for a test opened from course search. A free or already
 * purchased test opens directly in the quiz screen. A paid, unpurchased one opens the payment
 * screen with the quiz and bundle details, and the result goes back to the fragment.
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

public final class StartQuizResolver extends ResponseResolver<StartQuiz> {
    public final CourseSearchFragment parentFragment;
    public final String sourceName;
    public final String testTag;

    /**
     * str goes to the base resolver with a fixed label. str2 and str3 are kept to open the quiz
     * later.
     */
    public StartQuizResolver(CourseSearchFragment courseSearchFragment, FragmentActivity fragmentActivity, String str, String str2, String str3) {
        super(fragmentActivity, "Test_StartQuiz", str);
        this.parentFragment = courseSearchFragment;
        this.sourceName = str2;
        this.testTag = str3;
    }

    @Override
    public final void onError(APIError aPIError) {
        // Errors only close the progress dialog. No message is shown from here.
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(StartQuiz startQuiz) {
        CourseSearchFragment courseSearchFragment = this.parentFragment;
        // Skips all work when the fragment is detached, since requireActivity would throw then.
        if (courseSearchFragment.isAdded()) {
            ProgressDialogHelper.dismiss();
            // Both values fall back to "0" when the preferences lack them.
            String string = courseSearchFragment.prefs.getString("catId", "0");
            String string2 = courseSearchFragment.prefs.getString("catName", "0");
            // Opens directly when the test is purchased or not paid. For example, paid=true with
            // purchased=false goes on to the payment path.
            if (startQuiz.isPurchased() || !startQuiz.isPaid()) {
                CourseNavigator.openQuiz(courseSearchFragment.requireActivity(), this.sourceName, this.testTag, 6, "");
                return;
            }
            CommonUtil.Companion.getClass();
            CommonUtil.Companion.logScreenEvent(courseSearchFragment.getActivity(), "Test Instructions Screen paid test");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", startQuiz.getCourseId());
            bundle.putString("catId", string);
            bundle.putString("catName", string2);
            bundle.putString("source", "Paid Test");
            // A quiz id of 42 is sent as "qid=42".
            bundle.putString("id", "qid=" + startQuiz.getQuizId());
            bundle.putInt("bundleId", startQuiz.getBundleId());
            bundle.putBoolean("isInfinity", startQuiz.isInfinity());
            Intent intent = new Intent(courseSearchFragment.requireActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Request code 200 routes the payment result to this fragment's onActivityResult.
            courseSearchFragment.startActivityForResult(intent, 200);
        }
    }
}
