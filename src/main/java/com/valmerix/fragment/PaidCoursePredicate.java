package com.valmerix.fragment;

import com.valmerix.datamodels.Course;

import java.util.function.Predicate;

/**
 * Accepts a Course only when its price is above zero, so free courses fail the test.
 */
public final class PaidCoursePredicate implements Predicate<Course> {
    @Override
    public boolean test(Course course) {
        return course.getPrice() > 0;
    }
}
