package com.valmerix.fragment

import com.valmerix.datamodels.TopicAnalysisData
import com.google.gson.reflect.TypeToken

/** The Gson type of the cached weak topics and tests. */
class WeakTopicsTypeToken : TypeToken<TopicAnalysisData>()
