package com.valmerix.adapter;

import android.view.View;

/**
 * The mark-for-review icon of a solution row (QuestionSolutionAdapter). The listener holds no
 * question, so marking is not done from this list: the icon takes the tap so that it does not
 * reach the row behind it.
 */
public final class MarkForReviewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
