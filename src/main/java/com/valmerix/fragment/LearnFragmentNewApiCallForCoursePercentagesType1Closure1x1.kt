package com.valmerix.fragment

import com.google.gson.reflect.TypeToken

/** The Gson type of the stored per-course completion percentages (course id to its entry). */
class LearnFragmentNewApiCallForCoursePercentagesType1Closure1x1 : TypeToken<HashMap<String, Any?>>()
