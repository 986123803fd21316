/*
 * Handles a click in a bottom sheet on the marked-for-review screen: it closes the sheet, shows
 * the picked test's name and reloads the marked questions. A selectedIndex above 0 (and below the
 * name count) maps to tests at index minus one, clears the current list, starts a shimmer and
 * requests that quiz's marked questions, with the reply going to MarkedQuestionsCallback. Any
 * other index except -1, including 0, uses the activity's loadMarkedQuestions instead; -1 changes
 * nothing beyond closing the sheet.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class MarkedReviewNavListener  implements View.OnClickListener{
    public final MarkedForReviewActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public MarkedReviewNavListener(MarkedForReviewActivity markedForReviewActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = markedForReviewActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selected;
        // Dismissed first, so the sheet closes whether or not a selection is applied.
        this.dialog.dismiss();
        MarkedForReviewActivity markedForReviewActivity = this.activity;
        int index = markedForReviewActivity.selectedIndex;
        // Entry n of testNames pairs with tests at n - 1; for example index 3 shows testNames[3]
        // and reads the quiz id of tests[2].
        if (index > 0 && index < markedForReviewActivity.testNames.size()) {
            markedForReviewActivity.testNameView.setText(markedForReviewActivity.testNames.get(markedForReviewActivity.selectedIndex));
            // Writing selectedIndex back to itself leaves it as it was; the adapter's
            // selectedPosition is synced so the list highlights the same row.
            int newIndex = markedForReviewActivity.selectedIndex;
            markedForReviewActivity.selectedIndex = newIndex;
            markedForReviewActivity.testNameAdapter.selectedPosition = newIndex;
            final String quizId = markedForReviewActivity.tests.get(markedForReviewActivity.selectedIndex - 1).getQuizId();
            // The old questions are cleared and the adapter notified before the request, so stale
            // rows are not shown while the shimmer runs.
            markedForReviewActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    MarkedForReviewActivity markedForReviewActivity2 = activity;
                    markedForReviewActivity2.markedQuestions.clear();
                    markedForReviewActivity2.questionAdapter.notifyDataSetChanged();
                    markedForReviewActivity2.binding.layoutContent.setVisibility(8);
                    CommonUtil.Companion.startShimmer((ShimmerFrameLayout) markedForReviewActivity2.binding.shimmerLayout);
                    markedForReviewActivity2.binding.tvLoadingMessage.setText(CommonUtil.Companion.getLoadingMessage(markedForReviewActivity2));
                    // Request parameters are the quiz id, the cached user token and the API key;
                    // the string form of the params is also handed to the callback.
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.putParam(quizId, "quizId");
                    builder.putParam(markedForReviewActivity2.userCacheManager.getToken(), "token");
                    builder.putParam("YOUR_API_KEY", "apiKey");
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getApiService().getMarkedForReviewQuestionPerQuiz(commonParams.getMap())
                            .enqueue(new MarkedQuestionsCallback(markedForReviewActivity2, markedForReviewActivity2, commonParams.toString()));
                }
            });
            return;
        }
        int currentIndex = markedForReviewActivity.selectedIndex;
        // -1 means nothing is selected, so neither the name nor the questions change.
        if (currentIndex != -1) {
            markedForReviewActivity.testNameView.setText(markedForReviewActivity.testNames.get(currentIndex));
            selected = markedForReviewActivity.selectedIndex;
            markedForReviewActivity.selectedIndex = selected;
            markedForReviewActivity.testNameAdapter.selectedPosition = selected;
            markedForReviewActivity.loadMarkedQuestions();
        }
    }
}
