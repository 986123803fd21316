/*
 * Handles the delete and edit choices in an answer's popup menu, using the adapter, answer and
 * position held by the wrapped ReplyClickListener. Delete sends a server request when the answer
 * has a post id, then drops the row from the adapter's list at once. Edit either resubmits the
 * post or opens a dialog.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import com.valmerix.R;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class AnswerMenuEditDeleteListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final QuestionAnswerAdapter.ReplyClickListener replyClickListener;

    public AnswerMenuEditDeleteListener(QuestionAnswerAdapter.ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Delete has two independent steps: the server call and the local removal. The removal
        // does not wait for the request's result.
        if (menuItem.getItemId() == R.id.action_delete) {
            QuestionAnswerAdapter questionAnswerAdapter = this.replyClickListener.adapter;
            ForumPost forumPost = this.replyClickListener.answer;
            // Without a post id no request is sent, but the row below is still removed locally.
            if (!TextUtils.isEmpty(forumPost.getPostId())) {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(questionAnswerAdapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                builder.putParam(forumPost.getRootPostId(), "RootPostId");
                builder.putParam(forumPost.getPostId(), "PostId");
                CommonParams commonParams = new CommonParams(builder);
                // The outcome goes to DeleteForumPostCallback, which also receives the request
                // parameters as a string.
                RestClient.getApiService().deleteForumPost(commonParams.getMap()).enqueue(new DeleteForumPostCallback(questionAnswerAdapter, questionAnswerAdapter.activity, commonParams.toString()));
            }
            int i = this.replyClickListener.position;
            // Only positions from 1 up to size minus one are removed. Position 0, or any index
            // past the end, leaves the list untouched and sends no broadcast.
            if (i > 0 && i < this.replyClickListener.adapter.answers.size()) {
                this.replyClickListener.adapter.answers.remove(this.replyClickListener.position);
                // itemCount is synced to the new size before the refresh, so the adapter reports
                // the shorter list.
                this.replyClickListener.adapter.itemCount = this.replyClickListener.adapter.answers.size();
                this.replyClickListener.adapter.notifyDataSetChanged();
                // A local broadcast tells other receivers in the app that an answer was removed.
                Intent intent = new Intent("answer_deleted");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.replyClickListener.adapter.activity).sendBroadcast(intent);
            }
            return true;
        } else if (menuItem.getItemId() != R.id.action_edit) {
            // Any item other than delete or edit is left unconsumed.
            return false;
        } else {
            // Content holding the "forumsepratorstart" marker is resubmitted through
            // submitEditedPost. Anything else, including empty content, opens the edit dialog.
            if (!TextUtils.isEmpty(this.replyClickListener.answer.getContent()) && this.replyClickListener.answer.getContent().contains("forumsepratorstart")) {
                QuestionAnswerAdapter.submitEditedPost(this.replyClickListener.adapter, this.replyClickListener.answer);
            } else {
                QuestionAnswerAdapter.showEditDialog(this.replyClickListener.adapter, this.replyClickListener.answer);
            }
            return true;
        }
    }
}
