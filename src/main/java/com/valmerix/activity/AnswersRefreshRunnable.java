package com.valmerix.activity;

/**
 * A few seconds after a comment was saved, the question and its answers are loaded again so the
 * new comment shows; firstComment tells it was the first one on the answer.
 */
public final class AnswersRefreshRunnable implements Runnable {
    public final QuestionActivity activity;
    public final boolean firstComment;

    public AnswersRefreshRunnable(QuestionActivity activity, boolean firstComment) {
        this.activity = activity;
        this.firstComment = firstComment;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.refreshQuestion();
        }
    }
}
