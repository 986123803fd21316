/*
 * Observer that, each time course details are delivered, requests the course details for courseId
 * from the REST service and passes the answer to a CourseDetailsResolver bound to the same
 * fragment, course and chapter-level flag. The delivered value does not shape the request, which
 * is built from the fragment's token and the stored courseId.
 */
package com.valmerix.ui.fragments;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import java.util.Objects;

public final class CourseDetailsObserver implements Observer<CourseDetailsObject> {
    public final ChapterWiseTestsFragment fragment;
    public final boolean isChapterLevel;
    public final Course course;
    public final String courseId;

    public CourseDetailsObserver(ChapterWiseTestsFragment fragment, String courseId, Course course, boolean isChapterLevel) {
        this.fragment = fragment;
        this.courseId = courseId;
        this.course = course;
        this.isChapterLevel = isChapterLevel;

    }

    @Override
    public void onChanged(CourseDetailsObject courseDetails) {
        Objects.toString(courseDetails);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(fragment.userCacheManager.getToken(), "token");
        builder.add(courseId, "courseId");
        // lastUpdateDateTime and sourceUrl are sent as empty strings and userTriggered as false on
        // every request.
        builder.add("", "lastUpdateDateTime");
        builder.add(Boolean.FALSE, "userTriggered");
        builder.add("", "sourceUrl");
        CommonParams params = new CommonParams(builder);
        // Logged-in users get the full course details, others the public ones
        (!TextUtils.isEmpty(fragment.userCacheManager.getToken()) ? RestClient.getApiService().getAllCourseDetails(params.getMap())
                : RestClient.getApiService().getCourseDetailsLogout(params.getMap()))
                .enqueue(new CourseDetailsResolver(fragment, fragment.requireActivity(), params.toString(), course, isChapterLevel));
        // The course list size is only read when the details and their list are present.
        if(courseDetails != null && courseDetails.getCourseList() != null)
            courseDetails.getCourseList().size();
    }
}
