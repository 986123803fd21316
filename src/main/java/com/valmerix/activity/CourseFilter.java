package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.Course;

import java.util.function.Predicate;

/**
 * Keeps the enrolled courses a test can be attached to: those the cache holds with a course id
 * (a null entry or one without id, as a half-written cache gives, is left out).
 */
public final class CourseFilter implements Predicate<Object> {
    @Override
    public boolean test(Object item) {
        return item instanceof Course && !TextUtils.isEmpty(((Course) item).courseId);
    }
}
