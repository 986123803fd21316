package com.valmerix.viewmodels;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.sqlite.CourseDbContract2;

import java.util.ArrayList;

/**
 * The chapters of one course as the course cache holds them: the cached course details (posted
 * once read, or null when the course is not cached) and its chapter list. The screens reach the
 * details under several names (courseDetailsLiveData, courseDetails, liveData, courseLiveData) and
 * the chapters as courseList or chapterList; each pair is one object.
 */
public class CourseChapterViewModel extends ViewModel {
    public final ArrayList<Course> courseList = new ArrayList<>();
    public final ArrayList<Course> chapterList = courseList;
    public final MutableLiveData<CourseDetailsObject> courseDetailsLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseDetailsObject> courseDetails = courseDetailsLiveData;
    public final MutableLiveData<CourseDetailsObject> liveData = courseDetailsLiveData;
    public final MutableLiveData<CourseDetailsObject> courseLiveData = courseDetailsLiveData;

    public CourseChapterViewModel(Context context, String courseId) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> load(appContext, courseId)).start();
    }

    public MutableLiveData<CourseDetailsObject> getCourseDetailsLiveData() {
        return courseDetailsLiveData;
    }

    private void load(Context context, String courseId) {
        CourseDetailsObject details = null;
        if (courseId != null) {
            Uri uri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, courseId);
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"course_string"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    details = new Gson().fromJson(cursor.getString(0), CourseDetailsObject.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CourseDetailsObject result = details;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (result != null && result.getCourseList() != null) {
                courseList.clear();
                courseList.addAll(result.getCourseList());
            }
            courseDetailsLiveData.setValue(result);
        });
    }
}
