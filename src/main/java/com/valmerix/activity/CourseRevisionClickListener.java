/*
 * Click handler in TestRevisionActivity's bottom sheet that opens the course saved under the
 * practiceRevise preference keys. It then dismisses the sheet and finishes the activity with
 * result code 2.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.util.CourseNavigator;

public final class CourseRevisionClickListener implements View.OnClickListener {
    public final TestRevisionActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public CourseRevisionClickListener(TestRevisionActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        // Falls back to the activity's own courseId when no revise course id is stored; the image
        // and name fall back to empty strings.
        String courseId = activity.prefs.getString("practiceReviseCourseId", activity.courseId);
        CourseNavigator.openCourse(-1, activity, courseId,
                activity.prefs.getString("practiceReviseCourseImage", ""),
                activity.prefs.getString("practiceReviseCourseName", ""),
                true);
        bottomSheet.dismiss();
        // Result 2 sets this exit apart from the result 1 that NextRevisionClickListener sets when
        // a revision is finished.
        activity.setResult(2);
        activity.finish();
    }
}
