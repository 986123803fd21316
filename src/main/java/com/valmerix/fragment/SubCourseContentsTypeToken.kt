package com.valmerix.fragment

import com.valmerix.datamodels.ContentItem2
import com.google.gson.reflect.TypeToken

/** The Gson type of the course content list passed in the arguments. */
class SubCourseContentsTypeToken : TypeToken<ArrayList<ContentItem2>>()
