package com.valmerix.activity;

/**
 * Hilt entry point of the activity component.
 */
public interface CourseActivityInjector {
    void injectCourseActivity(CourseActivity_Depricated courseActivity_Depricated);
}
