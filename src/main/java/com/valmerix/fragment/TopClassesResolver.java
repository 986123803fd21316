package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * The top classes of the library's recommended tab: they are kept under TOP_CLASSES_DATA, which
 * the tab reads back while the data is fresh, and shown.
 */
public final class TopClassesResolver extends ResponseResolver<ArrayList<Course>> {
    public final RecommendedDocFragment fragment;

    public TopClassesResolver(RecommendedDocFragment fragment, FragmentActivity activity, String params) {
        super(activity, "TopClasses", params);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(ArrayList<Course> courses) {
        if (courses == null) {
            return;
        }
        fragment.preferences.edit().putString("TOP_CLASSES_DATA", new Gson().toJson(courses)).apply();
        if (fragment.isAdded()) {
            fragment.showTopCourses(courses);
        }
    }
}
