/*
 * Handles the server's list of recent unanswered questions for AnswerFragment and shares that
 * fragment's questions list, feed adapter and placeholder binding. On success it stops and hides
 * the loading wheel, remaps type-0 items, appends them and refreshes the adapter. Then it hides or
 * labels the placeholder by the size of the whole list. On error it chooses between the
 * no-internet view and the server message only when nothing is listed yet.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

/**
 * The recent unanswered questions that AnswerFragment asks for after its difficult questions:
 * they are added below those already shown, and the placeholder follows the result.
 */
public final class AnswerRecentQuestionsResolver extends ResponseResolver<ArrayList<TimelineItem>> {
    public final AnswerFragment fragment;

    public AnswerRecentQuestionsResolver(AnswerFragment fragment, FragmentActivity activity, String params) {
        super(activity, "Get_Recent_UnAnsweredQuestionsListWith_CatId", params);
        this.fragment = fragment;
    }

    @Override
    public void success(ArrayList<TimelineItem> recent) {
        NoInternetBinding2 placeholder = fragment.binding.placeholder;
        ((ProgressWheel) placeholder.progressWheel).stopSpinning();
        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.GONE);
        // A null or empty response skips the append and the adapter refresh, but the placeholder
        // check below still runs.
        if (recent != null && recent.size() != 0) {
            for (TimelineItem question : recent) {
                // Type 0 is remapped as for the difficult questions: 18 with no text, 20 with text.
                if (question.getItemType() == 0) {
                    question.setItemType(TextUtils.isEmpty(question.getText()) ? 18 : 20);
                }
            }
            // Items go after the ones already listed, and notifyDataSetChanged redraws the whole
            // feed rather than just the new rows.
            fragment.questions.addAll(recent);
            fragment.feedAdapter.notifyDataSetChanged();
        }
        // This checks the whole list, so earlier difficult questions alone keep the placeholder
        // hidden even when this response is empty.
        if (fragment.questions.size() != 0) {
            ((RelativeLayout) placeholder.rootScrollView).setVisibility(View.GONE);
        } else {
            placeholder.placeholderText.setText(R.string.nothing_here_yet);
        }
    }

    @Override
    public void onError(APIError error) {
        NoInternetBinding2 placeholder = fragment.binding.placeholder;
        // With questions already on screen an error only hides the placeholder.
        if (fragment.questions == null || fragment.questions.size() == 0) {
            // A network error shows the no-internet view; any other error puts its message in the
            // placeholder text and hides that view.
            if (error.isNetworkError()) {
                placeholder.noInternetView.setVisibility(View.VISIBLE);
            } else {
                placeholder.placeholderText.setText(error.getMessage());
                placeholder.noInternetView.setVisibility(View.GONE);
            }
        } else {
            ((RelativeLayout) placeholder.rootScrollView).setVisibility(View.GONE);
        }
        ((ProgressWheel) placeholder.progressWheel).stopSpinning();
        ((ProgressWheel) placeholder.progressWheel).setVisibility(View.GONE);
    }
}
