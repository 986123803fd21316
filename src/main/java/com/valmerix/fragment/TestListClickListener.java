package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Test;
import com.valmerix.util.CourseNavigator;

import java.util.List;

/**
 * A tap on a test of a recommended or popular test list that the screen already holds: opens the
 * test, as the lists filled by the recommendation replies do.
 */
public final class TestListClickListener implements ItemClickListener {
    public final Fragment fragment;
    public final List<Test> tests;

    public TestListClickListener(Fragment fragment, List<Test> tests) {
        this.fragment = fragment;
        this.tests = tests;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (fragment.getActivity() == null || position < 0 || position >= tests.size()) {
            return;
        }
        Test test = tests.get(position);
        CourseNavigator.openTest(fragment.getActivity(), test.testId, test.getTitle(), test.courseId);
    }
}
