package com.valmerix.activity;

import com.valmerix.fragment.QuizScoreFragment;

/**
 * The result screen as QuizScoreFragment's host: the fragment reaches the activity through it to
 * hide or show the navigation button while the solutions block scrolls into view.
 */
public final class TestResultHostCallback implements QuizScoreFragment.ResultHostCallback {
    public final TestResultActivity activity;

    public TestResultHostCallback(TestResultActivity activity) {
        this.activity = activity;
    }
}
