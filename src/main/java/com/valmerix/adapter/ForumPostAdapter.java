package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ForumPost;

import java.util.ArrayList;

/**
 * The question screen's list (QuestionActivity): the question and its answers, as
 * QuestionAnswerAdapter shows them, with the screen's callback under the names it implements.
 */
public class ForumPostAdapter extends QuestionAnswerAdapter {

    /** The question screen's side of the list: answer, question deleted, reload. */
    public interface Callback extends AnswerActionListener {
        void onAnswerClick(String text);

        void onQuestionDeleted();

        void onReload();

        @Override
        default void onAnswerSelected(String answerText) {
            onAnswerClick(answerText);
        }

        @Override
        default void onCancel() {
            onQuestionDeleted();
        }

        @Override
        default void onComplete() {
            onReload();
        }
    }

    public ForumPostAdapter(Activity activity, ArrayList<ForumPost> answers, String forumId) {
        super(activity, answers, forumId);
    }

    public Callback getCallback() {
        return listener instanceof Callback ? (Callback) listener : null;
    }

    public void setCallback(Callback callback) {
        this.listener = callback;
    }
}
