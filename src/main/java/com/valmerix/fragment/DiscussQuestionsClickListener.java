/*
 * Opens the discussion-questions screen from UpvotedQuestionsFragment, with flags asking it to
 * show recent and open questions.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import com.valmerix.ui.activities.DiscusQuestionsActivity;

public final class DiscussQuestionsClickListener implements View.OnClickListener {
    public final UpvotedQuestionsFragment fragment;

    public DiscussQuestionsClickListener(UpvotedQuestionsFragment upvotedQuestionsFragment) {
        this.fragment = upvotedQuestionsFragment;
    }

    @Override
    public final void onClick(View view) {
        UpvotedQuestionsFragment upvotedQuestionsFragment = this.fragment;
        // The fragment's activity is both the Intent context and the launcher, so the fragment
        // must be attached when the tap arrives.
        upvotedQuestionsFragment.getActivity().startActivity(new Intent(upvotedQuestionsFragment.getActivity(), DiscusQuestionsActivity.class).putExtra("showrecent", true).putExtra("IsOpenQuestion", true));
    }
}
