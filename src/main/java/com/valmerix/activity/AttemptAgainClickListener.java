/*
 * Handles a tap on the attempt-again button in the bottom sheet that StartQuizCallback shows for
 * an already attempted quiz. When the cache manager reports a user list, it sends a
 * one-time-attempt check for the activity's quiz id and leaves the response to
 * AttemptAgainResolver. Otherwise it opens PaymentBaseActivity with the quiz and category details
 * and closes the instructions screen. All activity state is reached through the callback's
 * activity field, so bundleId and isInfinity must already be stored there, which
 * StartQuizCallback.success does before building this listener.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.StartQuiz;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class AttemptAgainClickListener implements View.OnClickListener {
    public final StartQuizCallback outer;
    public final StartQuiz quiz;

    public AttemptAgainClickListener(StartQuizCallback startQuizCallback, StartQuiz startQuiz) {
        this.outer = startQuizCallback;
        this.quiz = startQuiz;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartQuizCallback startQuizCallback = this.outer;
        TestInstructionsActivity testInstructionsActivity = startQuizCallback.activity;
        UserCacheManager userCacheManager = testInstructionsActivity.cacheManager;
        StartQuiz startQuiz = this.quiz;
        // The same hasUserList check decides whether StartQuizCallback clears this button's
        // drawable, so the button's look and this branch stay in step.
        if (userCacheManager.hasUserList()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(testInstructionsActivity.cacheManager.getToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            // Here the quiz id comes from the activity field, while the payment branch uses the id
            // inside the StartQuiz response.
            CommonParams commonParams = builder.putParam(testInstructionsActivity.quizId, "quizId").build();
            // The parameters' string form goes to the resolver as its third constructor argument,
            // the slot StartQuizCallback passes to ResponseResolver.
            RestClient.getApiService().checkForOneTimeAttempt(commonParams.getMap()).enqueue(new AttemptAgainResolver(testInstructionsActivity, testInstructionsActivity, commonParams.toString()));
        } else {
            TestInstructionsActivity testInstructionsActivity2 = startQuizCallback.activity;
            CommonUtil.Companion.logScreenEvent(testInstructionsActivity2, "Test Instructions attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", startQuiz.getCourseId());
            bundle.putString("catId", testInstructionsActivity2.catId);
            bundle.putString("catName", testInstructionsActivity2.catName);
            bundle.putString("source", "Attempt Again");
            // Built as "qid=" plus the quiz id, so quiz 42 gives "qid=42"; StartQuizCallback and
            // TestModeChooseActivity use the same format.
            bundle.putString("id", "qid=" + startQuiz.getQuizId());
            bundle.putString("loader", "Attempt Again \nFeature of Acme Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            bundle.putInt("bundleId", testInstructionsActivity2.bundleId);
            bundle.putBoolean("isInfinity", testInstructionsActivity2.isInfinity);
            Intent intent = new Intent(testInstructionsActivity2, (Class<?>) PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Request code 200 is the same one StartQuizCallback and TestModeChooseActivity use
            // when they open PaymentBaseActivity.
            testInstructionsActivity2.startActivityForResult(intent, 200);
            // Finishing removes the instructions screen from the back stack, so leaving the
            // payment screen does not return to it.
            testInstructionsActivity2.finish();
        }
    }
}
