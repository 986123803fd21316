/*
 * Handles the Course_Enrolled reply for the AllDocsOfCourses screen; both outcomes first stop and
 * hide the shimmer placeholder. On success the user's courses are filtered by the selected
 * category, the eighth one is highlighted if present, and a new RecommendedCourseAdapter over the
 * filtered list is set on the course list. On error it opens ErrorActivity with the error details,
 * the request parameters as JSON and RecommendedDocActivity as the destination, then finishes the
 * host activity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.RecommendedCourseAdapter;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CourseEnrolledResolver extends ResponseResolver<CourseDictionary> {
    public final AllDocsOfCourses courses;
    public final CommonParams params;
    public CourseEnrolledResolver(AllDocsOfCourses courses, FragmentActivity context, String method, CommonParams param) {
        super(context, "Course_Enrolled", method);
        this.courses = courses;
        this.params = param;
    }

    @Override
    public void success(CourseDictionary object) {
        courses.binding.shimmerLayout.stopShimmer();
        courses.binding.shimmerLayout.setVisibility(View.GONE);
        // The shimmer is stopped before this check, so it is hidden even when the screen is
        // detached or the reply is null.
        if (!courses.isAdded() || object == null) {
            return;
        }

        courses.getFilteredCourses().clear();
        ArrayList<Course> userCourses = object.getCourses();

        courses.setFilteredCourses(AllDocsOfCourses.filterCoursesByCategory(courses.getSelectedCatId(), userCourses));
        // The count is written to the adapter currently bound, which is replaced by a new one a
        // few lines below.
        courses.courseAdapter.courseCount = courses.getFilteredCourses().size();
        // Index 7 is the eighth course, so a list of eight or more courses gets exactly one
        // highlighted entry and a shorter list gets none.
        if (courses.getFilteredCourses().size() > 7) {
            courses.getFilteredCourses().get(7).setHighlighted(true);
        }
        courses.courseAdapter.notifyDataSetChanged();

        ((RecyclerView) courses.binding.rvCourses).setVisibility(View.VISIBLE);

        androidx.credentials.playservices.f actionCallback = new androidx.credentials.playservices.f(this, 1);

        // The new adapter receives the host activity, the filtered list, a prompt string resource
        // and the callback created above, and is then attached to the list view.
        courses.courseAdapter = new RecommendedCourseAdapter(courses.getHostActivity(), courses.getFilteredCourses(), courses.getAppContext().getResources().getString(com.valmerix.R.string.select_a_course_to_view_Docs_red),
                actionCallback);
        ((RecyclerView) courses.binding.rvCourses).setAdapter(courses.courseAdapter);

    }

    @Override
    public final void onError(APIError error) {
        courses.binding.shimmerLayout.stopShimmer();
        courses.binding.shimmerLayout.setVisibility(View.GONE);
        // The error screen opens only while the fragment is attached and has an activity;
        // otherwise the error is dropped once the shimmer is hidden.
        if (courses.isAdded() && courses.getActivity() != null) {
            Intent intent = new Intent(courses.getActivity(), ErrorActivity.class);
            intent.putExtra("error_code", error.getErrorCode());
            intent.putExtra("error_message", error.getErrorMessage());
            intent.putExtra("screen_name", "AllDocsOfCourses");
            intent.putExtra("api_name", "Course_Enrolled");
            // Request parameters are serialised from their map to a JSON string for the error
            // screen.
            intent.putExtra("PARAMS", new JSONObject(params.getMap()).toString());
            intent.putExtra("destination_class", RecommendedDocActivity.class.getName());
            courses.getActivity().startActivity(intent);
            // The host activity is closed right after the error screen is launched.
            courses.getActivity().finish();
        }
    }

    /** The documents screen whose course list this reply fills. */
    public AllDocsOfCourses getAllDocsOfCourses() {
        return courses;
    }
}
