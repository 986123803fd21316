package com.valmerix.activity;

/**
 * Hilt entry point of the activity component.
 */
public interface SubCourseActivity__Injector {
    void injectSubCourseActivity__(SubCourseActivity__ subCourseActivity__);
}
