/*
 * On confirm, the picker closes, the chosen name goes into the header and the adapter's selection,
 * and then either every marked question is reloaded or this one test's marked questions are
 * requested. The answer to that request goes to MarkedQuestionsCallback. Entry i above 0 stands
 * for tests.get(i - 1).
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

/**
 * "Confirm" on the marked-questions test picker: the chosen test's marked questions are loaded
 * (the first entry, all tests, loads them all).
 */
public final class TestSelectionConfirmListener implements View.OnClickListener {
    public final MarkedForReviewActivity activity;
    public final Dialog dialog;

    public TestSelectionConfirmListener(MarkedForReviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // A selectedIndex outside testNames (e.g. -1, nothing picked) leaves the screen unchanged
        // apart from the closed dialog.
        int index = activity.selectedIndex;
        if (index < 0 || index >= activity.testNames.size()) {
            return;
        }
        activity.testNameView.setText(activity.testNames.get(index));
        activity.testNameAdapter.selectedPosition = index;
        // Besides entry 0, an entry with no matching test also loads them all: index 3 with two
        // tests gives 2 >= 2.
        if (index == 0 || index - 1 >= activity.tests.size()) {
            activity.loadMarkedQuestions();
            return;
        }
        // The token is the cached user id. The params string goes to the callback along with the
        // map.
        CommonParams params = new CommonParams.Builder()
                .add(activity.userCacheManager.getUserId(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(activity.tests.get(index - 1).getQuizId(), "quizId")
                .build();
        RestClient.getApiService().getMarkedForReviewQuestionPerQuiz(params.getMap())
                .enqueue(new MarkedQuestionsCallback(activity, activity, params.toString()));
    }
}
