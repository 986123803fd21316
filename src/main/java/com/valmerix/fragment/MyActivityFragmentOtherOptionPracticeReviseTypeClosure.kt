package com.valmerix.fragment

import com.valmerix.datamodels.Content
import com.google.gson.reflect.TypeToken

/** The Gson type of the stored unattempted-test courses. */
class MyActivityFragmentOtherOptionPracticeReviseTypeClosure : TypeToken<ArrayList<Content>>()
