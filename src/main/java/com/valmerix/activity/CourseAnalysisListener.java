package com.valmerix.activity;

/**
 * The course analysis screen's certificate prompt, as its callbacks (UpgradeCallback) read it:
 * the screen it belongs to.
 */
public final class CourseAnalysisListener {
    public final CourseAnalysisActivity activity;

    public CourseAnalysisListener(CourseAnalysisActivity activity) {
        this.activity = activity;
    }
}
