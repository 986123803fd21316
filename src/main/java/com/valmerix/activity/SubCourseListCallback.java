/*
 * Handles the GetSubCourseListWithCourseId reply for the test course screen. The received chapter
 * list becomes the activity's chapters and gets one default Chapter appended at its end. It is
 * then shown in rvChapters through a new CourseItemAdapter whose clicks go to the activity.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.adapter.CourseItemAdapter;
import com.valmerix.datamodels.Chapter;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class SubCourseListCallback extends ResponseResolver<ArrayList<Chapter>> {

    public final TestCourseActivity activity;

    public SubCourseListCallback(TestCourseActivity testCourseActivity, Activity activity2, String str) {
        super(activity2, true, true, "GetSubCourseListWithCourseId", str);
        this.activity = testCourseActivity;
    }

    /**
     * Errors are ignored, leaving the chapters and the list view as they were.
     */
    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(ArrayList<Chapter> arrayList) {
        this.activity.chapters = arrayList;
        TestCourseActivity testCourseActivity = this.activity;
        testCourseActivity.chapterNames = new ArrayList<>();
        Chapter chapter = new Chapter();
        chapter.setDefaultValues();
        // The extra item is added to the received list itself, which the adapter then shares; a
        // null reply would throw here.
        testCourseActivity.chapters.add(chapter);
        ArrayList<Chapter> arrayList2 = testCourseActivity.chapters;
        CourseItemAdapter courseItemAdapter = new CourseItemAdapter();
        courseItemAdapter.items = arrayList2;
        courseItemAdapter.listener = testCourseActivity;
        testCourseActivity.chapterAdapter = courseItemAdapter;
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        testCourseActivity.binding.rvChapters.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(testCourseActivity.binding.rvChapters.getContext(), 1, false));
        testCourseActivity.binding.rvChapters.setAdapter(testCourseActivity.chapterAdapter);
    }
}
