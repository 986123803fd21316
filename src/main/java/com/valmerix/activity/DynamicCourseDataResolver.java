/*
 * Receives the course-list API response for DynamicPopularTestActivity and either hides the course
 * section or fills its RecyclerView with a CourseNameAdapter. The constructor passes a label and a
 * string to ResponseResolver. success reads and writes the activity's binding directly, so the
 * activity must already have bound its views. Errors are ignored, which leaves the views in
 * whatever state they were in.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.adapter.CourseNameAdapter;
import com.valmerix.datamodels.CourseDataResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class DynamicCourseDataResolver extends ResponseResolver<CourseDataResponse> {
  public final DynamicPopularTestActivity activity;

  public DynamicCourseDataResolver(DynamicPopularTestActivity activity2, Activity activity, String str) {
    super(activity, true, true, "Testing_Dynamic_Course_data", str);
    this.activity = activity2;
  }

  @Override
  public final void onError(APIError aPIError) {
  }

  @Override
  public void success(CourseDataResponse response) {
    DynamicPopularTestActivity activity2 = this.activity;

    // A null list and an empty list are treated alike: the container and the list are both hidden,
    // so no empty section header shows.
    if (response.getCourses() == null || response.getCourses().size() == 0) {
      activity2.binding.coursesContainer.setVisibility(View.GONE);
      activity2.binding.recyclerView.setVisibility(View.GONE);
    } else {
      ArrayList<CourseDataResponse.CourseItem> courseDataResponse = response.getCourses();
      CourseNameAdapter courseNameAdapter = new CourseNameAdapter();
      courseNameAdapter.context = activity2;
      courseNameAdapter.courseList = courseDataResponse;
      // The activity acts as both the adapter's context and its callback, so item interactions
      // reach the activity.
      courseNameAdapter.callback = activity2;
      // Orientation 1 is vertical, and false means the items are not laid out in reverse.
      activity2.binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity2.binding.recyclerView.getContext(), 1, false));
      activity2.binding.recyclerView.setAdapter(courseNameAdapter);
      activity2.binding.coursesContainer.setVisibility(View.VISIBLE);
      activity2.binding.recyclerView.setVisibility(View.VISIBLE);
    }
  }
}
