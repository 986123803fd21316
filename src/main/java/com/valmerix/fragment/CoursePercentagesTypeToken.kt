package com.valmerix.fragment

import com.google.gson.reflect.TypeToken

/** The Gson type of the stored per-course completion percentages (course id to its entry). */
class CoursePercentagesTypeToken : TypeToken<HashMap<String, Any?>>()
