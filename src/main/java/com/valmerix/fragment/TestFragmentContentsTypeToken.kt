package com.valmerix.fragment

import com.valmerix.datamodels.ContentItem2
import com.google.gson.reflect.TypeToken

/** The Gson type of the course content list passed in the arguments. */
class TestFragmentContentsTypeToken : TypeToken<ArrayList<ContentItem2>>()
