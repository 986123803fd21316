package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * A recently viewed course subject, as DiscussTabViewModel reads back the list that
 * ContentViewModel stores: the same record as CourseSubject.
 */
public class RecentlyViewContentCourseWise extends CourseSubject {
}
