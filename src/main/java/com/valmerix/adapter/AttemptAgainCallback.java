package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply to checkForOneTimeAttempt before a test is attempted again from the up-next list
 * (AttemptAgainClickListener): the test opens, as a second attempt unless the server says it is a
 * one-time attempt.
 */
public class AttemptAgainCallback extends ResponseResolver<OneTimeAttemptResponse> {
    public final Activity activity;
    public final String contentName;
    public final String courseId;
    public final String subCourseId;
    public final String quizId;

    /** Extra name of the content value: the up-next list passes the content's id, a course list its name. */
    public String contentKey = "contentName";

    public AttemptAgainCallback(UpNextLearnAdapter host, Activity activity, String params, String contentId,
                                String courseId, String subCourseId, String quizId) {
        this(activity, params, contentId, courseId, subCourseId, quizId);
        this.contentKey = "contentId";
    }

    AttemptAgainCallback(Activity activity, String params, String contentName, String courseId, String subCourseId, String quizId) {
        super(activity, true, true, "CheckForOneTimeAttempt", params);
        this.activity = activity;
        this.contentName = contentName;
        this.courseId = courseId;
        this.subCourseId = subCourseId;
        this.quizId = quizId;
    }

    @Override
    public void success(OneTimeAttemptResponse response) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("quizId", quizId);
        bundle.putString("courseId", courseId);
        bundle.putString("subCourseId", subCourseId);
        bundle.putString(contentKey, contentName);
        bundle.putBoolean("secondAttempt", !response.isOneTimeAttempt());
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onError(APIError error) {
    }
}

/** The same check from a course's content list (AttemptAgainClickListener2). */
final class AttemptCheckCallback extends AttemptAgainCallback {
    AttemptCheckCallback(CourseContentAdapter host, Activity activity, String params, String contentName,
                         String courseId, String subCourseId, String quizId) {
        super(activity, params, contentName, courseId, subCourseId, quizId);
    }
}
