package com.valmerix.fragment;

import com.valmerix.datamodels.CourseGroup;
import com.google.gson.reflect.TypeToken;

/** Gson type of the cached course groups page (GetCategoriesCoursesList_Pagination). */
public final class CourseGroupTypeToken extends TypeToken<CourseGroup> {
}
