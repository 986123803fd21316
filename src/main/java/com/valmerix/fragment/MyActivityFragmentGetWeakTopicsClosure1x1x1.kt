package com.valmerix.fragment

import com.valmerix.datamodels.TopicAnalysisData
import com.google.gson.reflect.TypeToken

/** The Gson type of the cached weak topics and tests. */
class MyActivityFragmentGetWeakTopicsClosure1x1x1 : TypeToken<TopicAnalysisData>()
