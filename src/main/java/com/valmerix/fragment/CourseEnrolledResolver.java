/*
 * Handles the enrolled-courses response for UnAttemptedTestFragment, passing the name
 * "Course_Enrolled" to the ResponseResolver base. Both outcomes first swap the shimmer placeholder
 * for the content layout. On success, the courses are filtered with filterPaidCourses and shown in
 * rvCourses through a new RecommendedCourseAdapter that is stored on the fragment. On error, the
 * host activity is replaced by ErrorActivity, which gets the error code, message, screen and API
 * names, the request parameters as JSON and RecommendedDocActivity as destination_class.
 */
package com.valmerix.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.adapter.RecommendedCourseAdapter;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import org.json.JSONObject;

public final class CourseEnrolledResolver extends ResponseResolver<CourseDictionary> {
    public final UnAttemptedTestFragment fragment;
    /**
     * Request parameters, kept only so an error can pass them on to ErrorActivity as a JSON
     * string.
     */
    public final CommonParams params;

    public CourseEnrolledResolver(UnAttemptedTestFragment unAttemptedTestFragment, FragmentActivity activity, String str, CommonParams commonParams) {
        super(activity, "Course_Enrolled", str);
        this.fragment = unAttemptedTestFragment;
        this.params = commonParams;
    }

    @Override
    public final void onError(APIError aPIError) {
        this.fragment.binding.shimmerLayout.setVisibility(8);
        this.fragment.binding.contentLayout.setVisibility(0);
        // The error screen opens only while the fragment is attached to a live activity. The host
        // activity is then finished, which takes it off the back stack.
        if (this.fragment.isAdded() && this.fragment.getActivity() != null) {
            this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), (Class<?>) ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "AllDocsOfCourses").putExtra("api_name", "Course_Enrolled").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", RecommendedDocActivity.class.getName()));
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public void success(com.valmerix.datamodels.CourseDictionary courseDictionary) {
        // 8 is View.GONE and 0 is View.VISIBLE. Visibility is switched before the guard, so
        // loading ends even when the fragment has detached or the body is null.
        this.fragment.binding.shimmerLayout.setVisibility(8);
        this.fragment.binding.contentLayout.setVisibility(0);
        if (!this.fragment.isAdded() || courseDictionary == null) {
            return;
        }
        this.fragment.binding.rvCourses.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        this.fragment.allCourses = this.fragment.filterPaidCourses(courseDictionary.getCourses());
        this.fragment.allCourses.size();
        UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        unAttemptedTestFragment.courseAdapter = new RecommendedCourseAdapter(unAttemptedTestFragment.hostActivity, this.fragment.allCourses, this.fragment.getString(R.string.select_course_view_tests_yellow), new androidx.credentials.playservices.h(this, 5));
        // courseCount is taken from the filtered list, not the raw response, so it matches the
        // rows the adapter shows.
        this.fragment.courseAdapter.courseCount = this.fragment.allCourses.size();
        this.fragment.binding.rvCourses.setAdapter(this.fragment.courseAdapter);
        this.fragment.binding.rvCourses.setVisibility(0);
    }
}
