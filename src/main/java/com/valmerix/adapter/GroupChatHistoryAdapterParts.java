package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.BannerAd;
import com.valmerix.datamodels.Test;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/*
 * The small classes GroupChatHistoryAdapter names in its compiled form (GroupChatHistoryAdapter$...):
 * the upvote's delayed step, the question and answer text taps and the Gson types of the stored
 * lists.
 */

/** Runs 300 ms after an upvote tap; the vote itself is already drawn and sent. */
final class GroupChatHistoryAdapter$UpvoteClickListener$DelayedAction implements Runnable {
    @Override
    public void run() {
    }
}

/** A tap on the question text opens the discussion, as a tap on the row does. */
final class GroupChatHistoryAdapter$QuestionTextClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;

    GroupChatHistoryAdapter$QuestionTextClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((GroupChatHistoryAdapter.QuestionViewHolder) holder).groupChatLayout.performClick();
    }
}

/** A tap on the answer text opens the discussion, as a tap on the row does. */
final class GroupChatHistoryAdapter$AnswerTextClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;

    GroupChatHistoryAdapter$AnswerTextClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((GroupChatHistoryAdapter.QuestionViewHolder) holder).groupChatLayout.performClick();
    }
}

/** The stored "recommended_tests" list. */
final class GroupChatHistoryAdapter$TestListType extends TypeToken<ArrayList<Test>> {
}

/** The stored "banner_data" banner. */
final class GroupChatHistoryAdapter$BannerDataType extends TypeToken<BannerAd> {
}

/** The stored "banner_data" banner, for the older banner row. */
final class GroupChatHistoryAdapter$OldBannerDataType extends TypeToken<BannerAd> {
    GroupChatHistoryAdapter$OldBannerDataType(int unused) {
    }
}
