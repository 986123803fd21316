package com.valmerix.fragment

import com.valmerix.datamodels.Course
import com.google.gson.reflect.TypeToken

/** The Gson type of the subcourse list passed in the arguments. */
class SubCoursesTypeToken : TypeToken<ArrayList<Course>>()
